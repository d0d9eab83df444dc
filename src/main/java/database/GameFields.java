package database;

import androidx.lifecycle.LiveData;

import app.filter.GamesViewModel;
import app.state2.FlaggedLiveData;
import com.zenlavio.console.object.Game;
import kotlin.jvm.functions.Function1;

/**
 * The games list screen's selected-game event, taken from its current state (a switchMap function).
 */
public final class GameFields implements Function1<GamesViewModel, LiveData<FlaggedLiveData<Game>>> {
    public static final GameFields GAME = new GameFields();

    @Override
    public LiveData<FlaggedLiveData<Game>> invoke(GamesViewModel state) {
        return state.gameResource;
    }
}
