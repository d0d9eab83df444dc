/*
 * Shows a list of games in a data-bound RecyclerView, loaded through a GameViewModel for the
 * category id passed in the fragment arguments. onCreateView builds the binding, the adapter and
 * the pull-to-refresh hook, and may recover a saved bundle; onViewCreated then creates the view
 * model, applies and clears that bundle, starts loading, and attaches the observers, so it relies
 * on binding and gameAdapter already being set. The view model's category id and search query
 * survive a view rebuild through the savedState field filled in onDestroyView, and survive
 * recreation through onSaveInstanceState. Every callback is a GamesActionListener distinguished by
 * an integer code.
 */
package app.filter;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdHelper;

import analytics.AnalyticsEvent;

import app.billing.model.MenuItem2;
import app.binding.ListScreenBinding;
import app.listing.DiffListingAdapter;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.SearchInputHelper;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.SortOrFilterByObject;

import fragments.BaseFragment;

import gamelist.adapter.HeadInsertObserver;

import refresh.PagerCallbacks;

import java.util.List;

public class GamesFragment extends BaseFragment {

	public static final int DEFAULT_FILTER = 0;

	public final LiveDialogHolder<Game>                    gameSelection  = new LiveDialogHolder<>();
	public final LiveDialogHolder<List<MenuItem2>>         gameLists      = new LiveDialogHolder<>();
	public final LiveDialogHolder<SortOrFilterByObject[]>  sortFilterOptions    = new LiveDialogHolder<>();
	public Bundle savedState = null;
	public  int            sortMode;
	public  int            categoryId;
	public  String                                          screenKey;
	public  GameViewModel                                   viewModel;
	public  DiffListingAdapter<Game>                        gameAdapter;
	public  ListScreenBinding           binding;

	/**
	 * Snapshots the view model's category id and query. Before onViewCreated has run, it returns
	 * an empty bundle, and a null query is left out, so reading it back gives null.
	 */
	public final Bundle buildSavedState() {
		final Bundle savedState = new Bundle();
		final GameViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			final int id = viewModel.getCategoryId();
			savedState.putInt("state_save_object", id);
			if (viewModel.getQuery() != null) {
				savedState.putString("state_save_strung", viewModel.getQuery());
			}
		}
		return savedState;
	}

	@Override
	public View onCreateView(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// getArguments() is dereferenced without a check, so the fragment must be created with
		// arguments.
		this.screenKey = getArguments().getString("arg_key_2");
		this.showMessageText(getString(R.string.navigation_sets_seasonal) + ' ' + this.screenKey, true, null);

		this.binding = (ListScreenBinding) DataBindingUtil.inflate(inflater, R.layout.games_layout, container, false, null);
		this.binding.setListState(this);

		AdHelper.setup(
				getContext(),
				this.binding.recyclerView,
				AdHelper.DEFAULT_CONFIG,
				1,
				false);

		final DiffListingAdapter<Game> adapter =
				new DiffListingAdapter(this, new GamesActionListener(this, 0), new GamesActionListener(this, 1));
		adapter.setHasStableIds(true);
		this.binding.recyclerView.setAdapter(adapter);
		this.gameAdapter = adapter;

		final Bundle args = getArguments();
		final int oldId = args.getInt("arg_key");
		this.categoryId = oldId;

		// A snapshot already held in memory from onDestroyView wins over the one in the system
		// bundle.
		if (savedInstanceState != null && this.savedState == null) {
			this.savedState = savedInstanceState.getBundle("saved_stated_all");
		}

		PagerCallbacks.attach(this.binding.refreshLayout, this.appContext, new GamesActionListener(this, 2));
		return this.binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stored on the instance so that onViewCreated can restore id and query when the view is
		// rebuilt on the same fragment.
		this.savedState = this.buildSavedState();
		this.viewModel.options.setEnabled(false);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// While the view is alive no snapshot is held, so a fresh one is built from the view
		// model.
		final Bundle savedState = this.savedState;
		outState.putBundle("saved_stated_all", savedState == null ? this.buildSavedState() : savedState);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		final GameViewModel viewModel = new ViewModelProvider(this).get(GameViewModel.class);
		this.viewModel = viewModel;

		// The snapshot is cleared after reading, so it is applied only once. With no snapshot,
		// load gets id 0 and a null query.
		final Bundle savedState = this.savedState;
		final int id;
		final String query;
		if (savedState != null) {
			id = savedState.getInt("state_save_object");
			query = this.savedState.getString("state_save_strung");
			this.savedState = null;
		} else {
			id = 0;
			query = null;
		}
		viewModel.load(this.categoryId, id, query, 0);

		// Uses the adapter created in onCreateView, so onCreateView must have run first.
		this.gameAdapter.registerAdapterDataObserver(new HeadInsertObserver(new GamesActionListener(this,  3)));

		// The observers are bound to the view's lifecycle, so they detach when the view is
		// destroyed and are not stacked when it is rebuilt.
		viewModel.count.observe(this.getViewLifecycleOwner(), new GamesActionListener(this, 4));
		viewModel.games.observe(this.getViewLifecycleOwner(), new GamesActionListener(this, 5));
		viewModel.game.observe(this.getViewLifecycleOwner(), new GamesActionListener(this, 6));
		viewModel.lists.observe(this.getViewLifecycleOwner(), new GamesActionListener(this, 7));
		viewModel.sortOrFilters.observe(this.getViewLifecycleOwner(), new GamesActionListener(this, 8));

		SearchInputHelper.setupSearch(
				this.getActivity(),
				this.binding.searchEditText,
				viewModel.options,
				"Games_" + this.categoryId,
				false,

				new GamesActionListener(this, 9));

		this.binding.setObservableState(this.viewModel.options);
		this.binding.executePendingBindings();
	}

	@Override
	public AnalyticsEvent getTopicInfo() {
		// A screenKey of "arcade" gives the event key "ga_ls_arcade".
		final String key = "ga_ls_" + this.screenKey;
		return new AnalyticsEvent(key, "Games");
	}
}
