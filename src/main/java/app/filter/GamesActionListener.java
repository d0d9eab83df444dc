/*
 * Handles every callback of the games screen in one class. Each instance is built with an owning
 * GamesFragment and an integer kind, and each interface method switches on kind to pick its
 * behaviour. The fragment creates kinds 0 to 9 for adapter clicks, refresh, data observers and
 * search. Some branches create further instances, kinds 10 to 14, for the dialogs they open, so a
 * new kind needs both a creation site and a matching case. Instances keep no state besides owner
 * and kind; all effects go through the fragment's view model, binding, adapter and dialog holders.
 */
package app.filter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEntry;
import app.billing.model.GameFilter;
import app.billing.model.IconEntry;
import app.billing.model.MenuItem2;
import app.billing.model.RandomTitleItem;
import app.dialog.BaseDialog;
import app.dialog.GameAction;
import app.dialog.ItemPickerDialog;
import app.dialog.ListDialog;
import app.listing.DiffListingAdapter;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;

import callback.Callback;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.customView.RtlGridLayout;
import com.zenlavio.console.helper.ClipboardHelper;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.SearchInputHelper;
import com.zenlavio.console.object.Game;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.Refreshable;

import refresh.PagerCallbacks;

import java.util.ArrayList;
import java.util.List;

// One listener class serving all of the fragment's callbacks; "kind" selects the behaviour.
public final class GamesActionListener implements Callback, PagerCallbacks.PagerListener, Refreshable, Observer,
		SearchInputHelper.SearchListener, LiveDialogHolder.DialogFactory, ListDialog.ItemChosenListener {

	/**
	 * Fragment whose view model, binding, adapter, dialog holders and sortMode the branches read
	 * or write.
	 */
	public final GamesFragment owner;
	/**
	 * Picks the branch in each switch; a kind with no case of its own falls to that method's
	 * default branch, e.g. onChanged with kind 8 binds the sort/filter dialog holder.
	 */
	public final int kind;

	@Override
	public final void search(final String query) {
		final GamesFragment owner = this.owner;
		final GameViewModel model = owner.viewModel;
		// Reloads with the fragment's category, the view model's current category id and the typed
		// query, and puts 0 in the last slot, where filter choices pass a filter id or sortMode.
		model.load(owner.categoryId, model.getCategoryId(), query, 0);
	}

	@Override
	public final void onRefresh() {
		final GamesViewModel model = owner.viewModel.state.getValue();
		// Skipped while the state holder has no value yet.
		if (model != null) {
			model.pager.refresh();
		}
	}

	@Override
	public final void refresh() {
		final GamesFragment owner = this.owner;
		final PagedList<AdEntry<Game>> games = owner.viewModel.games.getValue();
		// Nothing to measure before the first paged list arrives.
		if (games != null) {
			// A new lookup is built over the current list, so span sizes follow the items just
			// loaded.
			final GamesSpanSizeLookup lookup = new GamesSpanSizeLookup(owner, games);
			final RecyclerView recyclerView = owner.binding.recyclerView;
			// Requires the RecyclerView's layout manager to be an RtlGridLayout; any other manager
			// makes this cast throw.
			final RtlGridLayout layout = (RtlGridLayout) recyclerView.getLayoutManager();
			layout.setSpanSizeLookup(lookup);
		}
	}

	@Override
	public final void onResult(final Object value) {
		switch (kind) {
			case 0: {
				final GamesFragment owner = this.owner;
				final Game game = (Game) value;
				final GamesViewModel model = owner.viewModel.state.getValue();
				if (model != null) {
					// Stamps the tapped game with the current game type before storing it.
					game.setConsoleId(model.gameType);
					final FlaggedLiveData<Game> resource = model.gameResource.getValue();
					if (resource != null) {
						// The holder is written before setActive, so the resource already carries
						// the new game when it is activated.
						resource.holder.value = game;
						resource.setActive();
					}
				}
				break;
			}
			// Any kind other than 0, which from the fragment means the adapter's second listener
			// (kind 1), opens a one-entry list dialog of a freshly created random title item; its
			// DispatchCallback receives the fragment, that item and the game.
			default: {
				final GamesFragment owner = this.owner;
				final Game game = (Game) value;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				final Context context = owner.getContext();
				final RandomTitleItem randomItem = RandomTitleItem.createRandom(context);
				final RandomTitleItem[] randomItems = {randomItem};
				final DispatchCallback dispatchCallback = new DispatchCallback(owner, randomItem, game);
				final ListDialog<RandomTitleItem> dialog = new ListDialog<>(context, randomItems, 10, false, dispatchCallback);
				dialog.show();
			}
		}
	}

	@Override
	public final BaseDialog createDialog(final Object arguments) {
		switch (kind) {
			case 10: {
				final GamesFragment owner = this.owner;
				final List<MenuItem2> items = (List<MenuItem2>) arguments;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				// The lists dialog preselects the view model's category id; a pick goes to a kind
				// 14 instance, which onItemChosen handles in its default branch.
				final int selectedItemIndex = owner.viewModel.getCategoryId();
				final Context context = owner.getContext();
				final GamesActionListener listener = new GamesActionListener(owner, 14);
				return new ListDialog<>(context, items.toArray(new MenuItem2[0]), selectedItemIndex, false, listener);
			}
			case 11: {
				final GamesFragment owner = this.owner;final Game game = (Game) arguments;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;final FragmentActivity activity = owner.getActivity();
				final Context context = owner.getContext();
				// Rate, play and favourite are always added; remove and share are added only when
				// isNewHomePageEnabled returns false, so the menu has either three or five
				// entries.
				final List<IconEntry> items = new ArrayList<>();
				items.add(new IconEntry(context.getString(R.string.rate), R.drawable.ic_menu_ratings,
						new ActionDispatcher2(context, game)));
				items.add(new IconEntry(context.getString(R.string.play_now), R.drawable.ic_menu_game_shortcut_play,
						new GameAction(game, 0)));
				items.add(new IconEntry(context.getString(R.string.fav), R.drawable.ic_menu_game_shortcut_fav,
						new GameAction(game, 1)));
				if (!ClipboardHelper.isNewHomePageEnabled(context)) {
					items.add(new IconEntry(context.getString(R.string.remove), R.drawable.ic_menu_game_shortcut_delete,
							new GameAction(game, 2)));
					items.add(new IconEntry(context.getString(R.string.share), R.drawable.ic_menu_game_shortcut_share,
							new ActionDispatcher(context, game)));
				}
				final IconEntry[] children = items.toArray(new IconEntry[0]);
				final boolean usesInlineActions = true;
				// TitleListTask receives the same list the entry array was copied from.
				final TitleListTask listener = new TitleListTask(items, 5);
				return new ItemPickerDialog(activity, context, children, null, usesInlineActions, listener);
			}
			default: {
				final GamesFragment owner = this.owner;
				final GameFilter[] filters = (GameFilter[]) arguments;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				// The filter dialog preselects sortMode, which the kind 4 observer keeps in step
				// with the view model's count; a pick goes to a kind 13 instance.
				final int selectedItemIndex = owner.sortMode;
				final Context context = owner.getContext();
				final GamesActionListener listener = new GamesActionListener(owner, 13);
				return new ListDialog<>(context, filters, selectedItemIndex, false, listener);
			}
		}
	}

	@Override
	public final void onItemChosen(final Object item) {
		switch (kind) {
			case 13: {
				final GamesFragment owner = this.owner;
				final GameFilter item0 = (GameFilter) item;
				final int id = owner.categoryId;
				final GameViewModel model = owner.viewModel;
				// Keeps the category id and replaces the last argument with the chosen filter's
				// id; passing null as the query drops any search text.
				model.load(id, model.getCategoryId(), null, item0.id);
				break;
			}
			default: {
				final GamesFragment owner = this.owner;
				final MenuItem2 item0 = (MenuItem2) item;
				final int id = owner.categoryId;
				// Lists dialog choice (kind 14): the item's rank becomes the new category id,
				// while the fragment's current sortMode is kept.
				final int type = item0.getRank();
				final int option = owner.sortMode;
				owner.viewModel.load(id, type, null, option);
			}
		}
	}

	@Override
	public final void onChanged(final Object value) {
		switch (kind) {
			case 4: {
				final GamesFragment owner = this.owner;
				final Integer sort = (Integer) value;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				// Auto-unboxing throws NullPointerException if the count LiveData ever emits null.
				owner.sortMode = sort;
				break;
			}
			case 5: {
				final GamesFragment owner = this.owner;
				final PagedList games = (PagedList) value;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;final DiffListingAdapter adapter = owner.gameAdapter;
				// A null list is ignored; otherwise the layout animation is refreshed, the list is
				// submitted and the refresh indicator is stopped.
				if (games != null) {
					LayoutAnimationHelper.refreshLayoutAnimation(owner.binding.recyclerView);
					adapter.submitList(games);
					PagerCallbacks.stopRefreshing(owner.binding.refreshLayout);
				}
				break;
			}
			case 6: {
				final GamesFragment owner = this.owner;
				final FlaggedLiveData resource = (FlaggedLiveData) value;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				if (resource != null) {
					// Each of these branches binds a dialog holder with a fresh listener whose
					// kind selects the builder in createDialog: 11 for the game menu, 10 for the
					// lists and 12 for the filters.
					owner.gameSelection.bind(owner, resource, new GamesActionListener(owner, 11), null);
				}
				break;
			}
			case 7: {
				final GamesFragment owner = this.owner;
				final FlaggedLiveData resource = (FlaggedLiveData) value;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				if (resource != null) {
					owner.gameLists.bind(owner, resource, new GamesActionListener(owner, 10), null);
				}
				break;
			}
			default: {
				final GamesFragment owner = this.owner;
				final FlaggedLiveData resource = (FlaggedLiveData) value;
				final int defaultFilter = GamesFragment.DEFAULT_FILTER;
				if (resource != null) {
					owner.sortFilterOptions.bind(owner, resource, new GamesActionListener(owner, 12), null);
				}
				break;
			}
		}
	}

	public GamesActionListener(final GamesFragment owner, final int kind) {
		this.kind = kind;
		// The switch has only a default branch, so owner is assigned for every kind.
		switch (kind) {
			default: {
				this.owner = owner;
			}
		}
	}
}
