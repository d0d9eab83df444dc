/*
 * One listener class serves the stats fragment's pull-to-refresh, the PriteMexHelper dismiss
 * callback, adapter range changes and the paged list observer. Each callback forwards to the
 * fragment's loader or view model. An instance holds only the fragment, so the several instances
 * made for one fragment act alike.
 */
package app.trick.stats;

import androidx.lifecycle.Observer;

import refresh.PagerCallbacks;
import androidx.paging.PagedList;
import pritemex.PriteMexHelper;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.RangeListener;

public final class TrickStatsCallbacks implements PagerCallbacks.PagerListener, Observer, PriteMexHelper.VipDismissListener, RangeListener {
    public final TrickStatsFragment fragment;

    public TrickStatsCallbacks(TrickStatsFragment trickEditFragment, int callbackId) {
        this.fragment = trickEditFragment;
    }

    @Override
    public void onRefresh() {
        // The reloaded list comes back through onChanged, which also stops the refresh indicator.
        fragment.viewModel.repository.statsLoader.refresh();
    }

    @Override
    public void onDismissed() {
        fragment.viewModel.repository.statsLoader.refresh();
    }

    @Override
    public void onRangeChanged(int i, int i2) {
        // Range changes reported by the adapter only ask the pager helper to update.
        fragment.loader.update();
    }

    /**
     * The result must be a PagedList. The layout animation is refreshed before the adapter
     * receives the new state.
     */
    @Override
    public void onChanged(final Object result) {
        final TrickStatsFragment trickStatsFragment = fragment;
        final PagedList resultState = (PagedList) result;
        LayoutAnimationHelper.refreshLayoutAnimation(trickStatsFragment.rootBinding.recyclerView);
        trickStatsFragment.adapter.submitList(resultState);
        // The refresh indicator stops only after the new list has been handed to the adapter.
        PagerCallbacks.stopRefreshing(trickStatsFragment.rootBinding.refreshLayout);
    }

}
