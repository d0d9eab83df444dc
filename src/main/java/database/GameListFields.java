package database;

import androidx.lifecycle.LiveData;

import app.filter.GamesViewModel;
import app.ads.AdEntry;
import androidx.paging.PagedList;
import com.zenlavio.console.object.Game;
import kotlin.jvm.functions.Function1;

/**
 * The games list screen's paged games, taken from its current state (a switchMap function).
 */
public final class GameListFields implements Function1<GamesViewModel, LiveData<PagedList<AdEntry<Game>>>> {
    public static final GameListFields GAMES = new GameListFields();

    @Override
    public LiveData<PagedList<AdEntry<Game>>> invoke(GamesViewModel state) {
        return state.pager.pagedList;
    }
}
