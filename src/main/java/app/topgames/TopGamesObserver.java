package app.topgames;

import androidx.lifecycle.Observer;

import app.adapters.GameAdapter;
import app.data.DataCallback;
import gamelist.adapter.LayoutAnimationHelper;
import app.paging2.FragmentState;

public final class TopGamesObserver implements DataCallback, Observer {
    public final TopGamesFragment fragment;

    @Override
    public void onChanged(Object obj) {
        final TopGamesFragment fragment = this.fragment;
        final FragmentState fragmentState = (FragmentState) obj;
        // The layout animation is refreshed before the new list arrives, so the update animates.
        LayoutAnimationHelper.refreshLayoutAnimation(fragment.recyclerView);
        // With no adapter attached yet, the delivered state is dropped.
        if (fragment.recyclerView.getAdapter() != null) {
            ((GameAdapter) fragment.recyclerView.getAdapter()).submitList(fragmentState);
        }
    }

    public TopGamesObserver(TopGamesFragment fragment, int kind) {
        this.fragment = fragment;
    }
}
