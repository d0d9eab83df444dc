package database;

import androidx.lifecycle.LiveData;

import app.filter.GamesViewModel;
import app.state2.FlaggedLiveData;
import com.zenlavio.console.object.SortOrFilterByObject;
import kotlin.jvm.functions.Function1;

/**
 * The games list screen's sort and filter choices event, taken from its current state (a switchMap function).
 */
public final class SortFields implements Function1<GamesViewModel, LiveData<FlaggedLiveData<SortOrFilterByObject[]>>> {
    public static final SortFields SORT_OR_FILTERS = new SortFields();

    @Override
    public LiveData<FlaggedLiveData<SortOrFilterByObject[]>> invoke(GamesViewModel state) {
        return state.filterResource;
    }
}
