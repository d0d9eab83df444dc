/*
 * Holds a single GamesViewModel in a LiveData and derives five views from it: the game list, one
 * game, menu lists, sort-or-filter options and a count, each through Transformations.switchMap
 * with a field accessor. Setting a new value on state makes every derived stream switch to the new
 * source. load instead changes the held value in place through GameFilter, and that filter's pager
 * refresh carries the change. Clearing the model dispatches the held state to
 * ActionDispatcher.refreshComments.
 */
package app.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ads.AdEntry;
import app.billing.model.AnimationSet;
import app.billing.model.MenuItem2;
import app.billing.model.ObservableValue;
import app.database.FieldAccessor;
import database.GameFields;
import database.GameListFields;
import database.MenuFields;
import database.SortFields;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.SortOrFilterByObject;

import gamelist.adapter.ActionDispatcher;

import java.util.List;

public class GameViewModel extends ViewModel {

  public final MutableLiveData<GamesViewModel> state = new MutableLiveData<>(new GamesViewModel());
  public final ObservableValue<AnimationSet> options = new ObservableValue<>(AnimationSet.createDefault(), false);
  public final LiveData<PagedList<AdEntry<Game>>> games = Transformations.switchMap(state, GameListFields.GAMES);
  public final LiveData<FlaggedLiveData<Game>> game = Transformations.switchMap(state, GameFields.GAME);
  public final LiveData<FlaggedLiveData<List<MenuItem2>>> lists = Transformations.switchMap(state, MenuFields.LISTS);
  public final LiveData<FlaggedLiveData<SortOrFilterByObject[]>> sortOrFilters = Transformations.switchMap(state, SortFields.SORT_OR_FILTERS);
  public final LiveData<Integer> count = Transformations.switchMap(state, FieldAccessor.COUNT);

  @Override
  public void onCleared() {
    GamesViewModel vm = state.getValue();
    if (vm != null) ActionDispatcher.refreshComments.dispatch(vm);
  }

  public String getQuery() {
    // Returns null when state holds no value; getCategoryId falls back to 0 in that case.
    return state.getValue() != null ? state.getValue().filterQuery : null;
  }

  public int getCategoryId() {
    return state.getValue() != null ? state.getValue().sortOrder : 0;
  }

  public void load(int pageIndex, int categoryId, String query, int limit) {
    final GamesViewModel vm = state.getValue();
    GameFilter filter = new GameFilter(pageIndex, categoryId, query, limit);
    // Without a state value the filter is built but never applied.
    if (vm != null) filter.apply(vm);
  }
}
