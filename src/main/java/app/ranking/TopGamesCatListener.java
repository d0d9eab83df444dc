/*
 * The slot argument is dropped, so one class serves three roles according to which interface the
 * fragment calls. TopGamesFragment uses slot 0 for list taps, slot 1 for pull-to-refresh and slot
 * 2 for observing categories. Every method reads the adapter, binding or view model of the owning
 * fragment.
 */
package app.ranking;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import androidx.paging.PagedList;
import refresh.PagerCallbacks;
import app.touch.GridTouchHelper;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.object.RankingCat;

import gamelist.adapter.LayoutAnimationHelper;

import liveevent.EventBus;

// Callbacks for TopGamesFragment: item clicks, pull-to-refresh and the category list observer.
public final class TopGamesCatListener implements GridTouchHelper.ItemClickListener, PagerCallbacks.PagerListener, Observer {

    public final TopGamesFragment owner;

    public TopGamesCatListener(TopGamesFragment owner, int slot) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // Refresh hands the current category state to MainTaskRouter.VARIANT_8; a null state does
        // nothing.
        TopGamesCatState state = this.owner.viewModel.catState.getValue();
        MainTaskRouter router = MainTaskRouter.VARIANT_8;
        if (state != null) {
            router.dispatch(state);
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        TopGamesFragment fragment = this.owner;
        // The list is null before the first submit. A PagedList can also return null for a
        // placeholder that has not loaded yet, which the inner check skips.
        if (fragment.adapter.getCurrentList() != null) {
            RankingCat cat = (RankingCat) fragment.adapter.getCurrentList().get(index);
            if (cat != null) {
                Bundle extras = new Bundle();
                extras.putParcelable("arg_key", cat);
                // Opens the TopGamesFragment from app.topgames, not this package's class, passing
                // the tapped category under "arg_key".
                Fragment categoryFragment = new app.topgames.TopGamesFragment();
                categoryFragment.setArguments(extras);
                EventBus.openFragment(false, true, true, categoryFragment);
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        TopGamesFragment fragment = this.owner;
        PagedList pagerState = (PagedList) obj;
        int argNone = TopGamesFragment.ARG_NONE;
        if (pagerState != null) {
            // The layout animation is reset before submitting, and the refresh spinner stops once
            // the new list is in. A null list leaves both unchanged.
            LayoutAnimationHelper.refreshLayoutAnimation(fragment.binding.listView);
            fragment.adapter.submitList(pagerState);
            PagerCallbacks.stopRefreshing(fragment.binding.refreshLayout);
        }
    }
}
