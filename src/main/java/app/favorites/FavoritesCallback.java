/*
 * Handles every favorites-screen callback in one class, where the kind fixed at construction picks
 * the behavior. FavoritesFragment creates kind 0 as the pull-to-refresh listener, kinds 1 to 5 as
 * LiveData observers and kind 6 as the search listener. Refresh and search pass work to the
 * FavoritesViewModel held by the fragment's host view model. Observed values update the two
 * adapters, the refresh indicator and which adapter the list shows. Each instance reads the
 * fragment's public fields, so the fragment must build its binding and adapters before any
 * observer fires.
 */
package app.favorites;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GameTitleAdapter2;

import app.deeplink.DeepLinkTask;

import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.helper.ClipboardHelper;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.SearchInputHelper;
import com.zenlavio.console.object.GameTitle;

import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.ListDiffCallback;

import refresh.PagerCallbacks;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class FavoritesCallback implements PagerCallbacks.PagerListener, Observer, SearchInputHelper.SearchListener {

    public final FavoritesFragment fragment;
    /**
     * Kinds 1 to 4 have their own case in onChanged; any other kind, such as the tab observer's 5,
     * falls to the default branch.
     */
    public final int kind;

    @Override
    public void search(String query) {
        FavoritesViewModel vm = fragment.viewModel.favoritesHolder.getValue();
        // The query is wrapped with the constant 15 and applied only when the holder currently has
        // a view model; otherwise the search is dropped.
        DeepLinkTask task = new DeepLinkTask(query, 15);
        if (vm != null) task.accept(vm);
    }

    @Override
    public void onRefresh() {
        FavoritesHostViewModel viewModel = fragment.viewModel;
        // Null-checked because the refresh listener is attached in onCreateView, before
        // onViewCreated assigns viewModel.
        FavoritesViewModel vm = viewModel != null ? viewModel.favoritesHolder.getValue() : null;
        MainTaskRouter router = MainTaskRouter.VARIANT_4;
        if (vm != null) router.dispatch(vm);
    }

    @Override
    public void onChanged(Object task) {
        switch (kind) {
            case 1: {
                // Kinds 1 and 2 must observe a PagedList source because the cast is unchecked.
                // A null value leaves the list and refresh indicator untouched.
                PagedList<GameTitle> o = (PagedList<GameTitle>) task;
                if (o != null) {
                    LayoutAnimationHelper.refreshLayoutAnimation(fragment.binding.recyclerView);
                    fragment.favoritesAdapter.submitList(o);
                    PagerCallbacks.stopRefreshing(fragment.binding.refreshLayout);
                }
                break;
            }
            case 2: {
                PagedList<GameTitle> o = (PagedList<GameTitle>) task;
                if (o != null) {
                    fragment.recentAdapter.submitList(o);
                    PagerCallbacks.stopRefreshing(fragment.binding.refreshLayout);
                }
                break;
            }
            case 3: {
                Boolean event = (Boolean) task;
                if (event != null && event) {
                    MarketRatingHelper.addRatingTime(5);
                    if (ClipboardHelper.isNewHomePageEnabled(fragment.getContext())) {
                        // Each event gets a new Timer; cancelling it in finally ends its thread
                        // after the single 500 ms run, even if the reload throws.
                        final Timer timer = new Timer();
                        final ReloadTask reload = new ReloadTask(fragment);
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    reload.run();
                                } finally {
                                    timer.cancel();
                                }
                            }
                        }, 500);
                    } else if (fragment.getActivity() != null) {
                        // Without the new home page the screen is left instead, which is skipped
                        // when the fragment is detached.
                        fragment.getActivity().onBackPressed();
                    }
                }
                break;
            }
            case 4: {
                List<GameTitle> games = (List<GameTitle>) task;
                if (games != null) {
                    GameTitleAdapter2 adapter = fragment.favoritesAdapter;
                    // Diffs the adapter's current titles against the new list instead of replacing
                    // the whole list.
                    ListDiffCallback.applyDiff(adapter, adapter.titles, games, ActionDispatcher.loadTitles);
                }
                break;
            }
            default: {
                Integer i = (Integer) task;
                RecyclerView recyclerView = fragment.binding.recyclerView;
                // Tab value 2 shows the recent list; any other value shows favorites.
                recyclerView.setAdapter(i == 2 ? fragment.recentAdapter : fragment.favoritesAdapter);
            }
        }
    }

    public FavoritesCallback(FavoritesFragment fragment, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.fragment = fragment;
                break;
            }
        }
    }

}
