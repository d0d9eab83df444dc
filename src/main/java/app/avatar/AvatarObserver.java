/*
 * One Observer class serves three LiveData streams of the GIF avatar list screen, and the type
 * fixed at construction picks its behaviour. Type 0 hands a paged list to the fragment's adapter.
 * Type 1 reacts to the loading result. Any other type stores the selected avatar and enables
 * loadState only while an item is selected. The fragment creates one instance per stream, so each
 * type must match what its stream emits or the casts fail.
 */
package app.avatar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.ObjectUtils;

import app.billing.model.AvatarItem;

import net.ellazo.PositionedValue;

import androidx.paging.PagedList;

public final class AvatarObserver implements Observer {
    /**
     * Picks the branch in onChanged: only 0 and 1 are distinct, and every other value falls to the
     * selection branch.
     */
    public final int type;

    public final GifAvatarListFragment fragment;

    public AvatarObserver(GifAvatarListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                GifAvatarListFragment target = this.fragment;
                PagedList list = (PagedList) value;
                target.adapter.submitList(list);
                return;
            }
            case 1: {
                Fragment target = this.fragment;
                PositionedValue result = (PositionedValue) value;
                // a positive result records a rating point and leaves the screen twice
                if (result != null && ((Boolean) ObjectUtils.firstNonNull((Boolean) result.value, Boolean.FALSE)).booleanValue()) {
                    MarketRatingHelper.addRatingTime(5);
                    // getActivity returns null once the fragment is detached; the back presses are
                    // then skipped, but the rating point has already been added.
                    if (target.getActivity() != null) {
                        target.getActivity().onBackPressed();
                        target.getActivity().onBackPressed();
                    }
                }
                return;
            }
            default: {
                GifAvatarListFragment target = this.fragment;
                AvatarItem item = (AvatarItem) value;
                // A null item disables loadState and sets selectedAvatar to null in the same step.
                target.loadState.setEnabled(item != null);
                target.selectedAvatar = item;
                return;
            }
        }
    }
}
