/*
 * Receives a paged game list and hands it to the adapter of the fragment's list, restarting the
 * list's layout animation first.
 */
package app.topgames;

import androidx.lifecycle.Observer;

import app.adapters.GameAdapter;
import app.data.DataCallback;
import gamelist.adapter.LayoutAnimationHelper;
import androidx.paging.PagedList;

public final class TopGamesObserver implements DataCallback, Observer {
    public final TopGamesFragment fragment;

    @Override
    public void onChanged(Object obj) {
        final TopGamesFragment fragment = this.fragment;
        final PagedList fragmentState = (PagedList) obj;
        LayoutAnimationHelper.refreshLayoutAnimation(fragment.recyclerView);
        // The check skips submission while the list has no adapter; the cast assumes the
        // GameAdapter set in onCreateView.
        if (fragment.recyclerView.getAdapter() != null) {
            ((GameAdapter) fragment.recyclerView.getAdapter()).submitList(fragmentState);
        }
    }

    public TopGamesObserver(TopGamesFragment fragment, int kind) {
        this.fragment = fragment;
    }
}
