package database;

import androidx.lifecycle.LiveData;

import app.filter.GamesViewModel;
import app.billing.model.MenuItem2;
import app.state2.FlaggedLiveData;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The games list screen's category menu event, taken from its current state (a switchMap function).
 */
public final class MenuFields implements Function1<GamesViewModel, LiveData<FlaggedLiveData<List<MenuItem2>>>> {
    public static final MenuFields LISTS = new MenuFields();

    @Override
    public LiveData<FlaggedLiveData<List<MenuItem2>>> invoke(GamesViewModel state) {
        return state.listResource;
    }
}
