/*
 * Forwards LiveData updates to its owning DonatorsFragment, choosing what to do by the type fixed
 * at construction.
 */
package app.donators;

import androidx.lifecycle.Observer;

import app.billing.model.TotalResponse;

import androidx.paging.PagedList;

/**
 * One observer class serves both streams: type 0 takes a TotalResponse, any other type takes a
 * PagedList.
 */
public final class DonatorObserver implements Observer {

    public final int type;
    public final DonatorsFragment owner;

    @Override
    public final void onChanged(final Object object) {
        switch (this.type) {
            case 0: {
                final DonatorsFragment fragment = this.owner;
                final TotalResponse total = (TotalResponse) object;
                // Puts the total into the list header, then executePendingBindings applies it at
                // once instead of on the next frame.
                fragment.binding.setHeaderText(total.getTotal());
                fragment.binding.executePendingBindings();
                return;
            }
            default: {
                final DonatorsFragment fragment = this.owner;
                final PagedList state = (PagedList) object;
                // A null list is ignored, so the adapter keeps showing its current pages.
                if (state != null) {
                    fragment.adapter.submitList(state);
                }
                return;
            }
        }
    }

    /**
     * DonatorsFragment uses type 0 for the total stream and 1 for the paged record stream.
     */
    public DonatorObserver(final DonatorsFragment fragment, final int type) {
        this.type = type;
        this.owner = fragment;
    }
}
