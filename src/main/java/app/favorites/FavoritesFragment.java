/*
 * Shows favorite and recently seen games, with search, pull-to-refresh and a tab switch between
 * two lists. onCreateView builds the binding, both adapters and the refresh listener.
 * onViewCreated then gets the view model, starts loading, and connects each LiveData and the
 * search box to a FavoritesCallback chosen by kind. Both adapters and the layout share one loading
 * flag. Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
 * and are added again on the next onViewCreated.
 */
package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.GameTitleAdapter2;
import app.auth.ConsoleAccountManager;
import app.binding.SearchFormBinding;
import app.core.error.NullContextException;
import app.dialog.CheckedChangeHandler;
import app.dispatch2.SelectorCallbacks;
import app.state.UserRequirement;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.helper.ClipboardHelper;
import com.zenlavio.console.helper.SearchInputHelper;

import com.google.android.material.snackbar.Snackbar;

import analytics.AnalyticsEvent;

import fragments.BaseFragment;

import prefs.PreferenceHelper;

import gamelist.adapter.HomeActionDispatcher;
import gamelist.adapter.ItemChangeRelay;

import refresh.PagerCallbacks;

import app.util.DimensionUtil;

import app.ads.AdHelper;
import recycler.FabScrollDecoration;

public class FavoritesFragment extends BaseFragment {

    public final static int PAGE_INDEX = 0;
    /**
     * Aliases PAGE_INDEX, so the default sort is 0.
     */
    public final static int DEFAULT_SORT = PAGE_INDEX;
    public FavoritesHostViewModel viewModel;
    public GameTitleAdapter2 favoritesAdapter;
    public GameTitleAdapter2 recentAdapter;
    public SearchFormBinding binding;
    /**
     * Starts true and is passed to both adapters and the layout, so all three see the same loading
     * state.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedState) {
        showMessage(R.string.no_game_favorites_text, true, null);

        binding = DataBindingUtil.inflate(inflater, R.layout.favorite_games_layout, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(this);
        binding.setLoading(loading);
        AdHelper.setup(getContext(), binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);

        favoritesAdapter = createAdapter();
        recentAdapter = createAdapter();
        // Kind 0 only needs onRefresh; viewModel is still null at this point, and that callback
        // checks for it.
        PagerCallbacks.attach(binding.refreshLayout, getContext(),
                new FavoritesCallback(this, 0));

        // The decoration gets a 1 dp value converted to pixels and the fab it acts on.
        binding.recyclerView.addItemDecoration(new FabScrollDecoration(DimensionUtil.dpToPx(1), binding.fab));
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this));
        return binding.getRoot();
    }

    public final GameTitleAdapter2 createAdapter() {
        GameTitleAdapter2 adapter = new GameTitleAdapter2(loading);
        // Stable ids let RecyclerView keep item views and animations across updates; each adapter
        // gets its own ItemChangeRelay.
        adapter.setHasStableIds(true);
        com.zenlavio.console.activity.main.ActivityCallback callback = new com.zenlavio.console.activity.main.ActivityCallback(this, adapter);
        adapter.registerAdapterDataObserver(new ItemChangeRelay(callback));
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        viewModel = new ViewModelProvider(this).get(FavoritesHostViewModel.class);
        final FavoritesViewModel vm = viewModel.favoritesHolder.getValue();
        if (vm != null) {
            // Loading and search run only when the holder already has a view model; the observers
            // below are registered either way.
            vm.selectedTab.setValue(1);
            vm.favoritesLoader.load(false,
                    60, UserRequirement.ONLY_USERTOKEN, null, null, HomeActionDispatcher.loadTrending, SelectorCallbacks.SELECTOR_5, null);
            vm.search(null, false);
        }
        viewModel.favoritesData.observe(getViewLifecycleOwner(), new FavoritesCallback(this, 1));
        viewModel.recentData.observe(getViewLifecycleOwner(), new FavoritesCallback(this, 2));
        viewModel.loadingData.observe(getViewLifecycleOwner(), new FavoritesCallback(this, 3));
        viewModel.gamesData.observe(getViewLifecycleOwner(), new FavoritesCallback(this, 4));
        viewModel.tabData.observe(getViewLifecycleOwner(), new FavoritesCallback(this, 5));
        SearchInputHelper.setupSearch(getActivity(), binding.editView,
                viewModel.animationSet, "FavoriteGames", false, new FavoritesCallback(this, 6));

        final SearchFormBinding binding = this.binding;
        binding.setItems(viewModel.animationSet);
        binding.setCount(viewModel.tabData);
        // Applies the new bindings now instead of on the next frame.
        binding.executePendingBindings();

        // The hint appears only when the new home page is enabled, the search_page_snackbar
        // preference is unset or false, and the account is verified; it stays until dismissed.
        if (ClipboardHelper.isNewHomePageEnabled(getContext()) && !PreferenceHelper.getBoolean(getContext(), "search_page_snackbar", false))
            try {
                if (ConsoleAccountManager.getInstance().isVerified(appContext)) {
                    Snackbar.make(getView(), getView().getResources().getText(R.string.swipe_left_to_delete), Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.button_ok,
                                    new ActionClickListener(FavoritesFragment.this)).show();
                }
            } catch (NullContextException e) {
                // A missing context only skips the hint; the rest of the screen still works.
                e.printStackTrace();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // Uses FavoriteGames for both fields, the same name given to the search setup.
        return new AnalyticsEvent("FavoriteGames", "FavoriteGames");
    }
}
