package mapping;

import androidx.lifecycle.LiveData;

import app.sylevan.TrickLoader;
import app.billing.model.GameWrapper;
import kotlin.jvm.functions.Function1;

/**
 * A trick list's last response, read from its current TrickLoader (a switchMap function).
 */
public final class ResponseSelector implements Function1<TrickLoader, LiveData<GameWrapper>> {
    public static final ResponseSelector INSTANCE = new ResponseSelector();

    @Override
    public LiveData<GameWrapper> invoke(TrickLoader loader) {
        return loader.response;
    }
}
