package mapping;

import androidx.lifecycle.LiveData;

import app.sylevan.TrickLoader;
import app.state2.FlaggedLiveData;
import kotlin.jvm.functions.Function1;

/**
 * A trick list's load-state event, read from its current TrickLoader (a switchMap function).
 */
public final class LoadStatusSelector implements Function1<TrickLoader, LiveData<FlaggedLiveData<Void>>> {
    public static final LoadStatusSelector INSTANCE = new LoadStatusSelector();

    @Override
    public LiveData<FlaggedLiveData<Void>> invoke(TrickLoader loader) {
        return loader.loadState;
    }
}
