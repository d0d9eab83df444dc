package mappers;

import androidx.lifecycle.LiveData;

import app.dispatch2.TokenLoginHolder;

import kotlin.jvm.functions.Function1;

/**
 * Mappers from a holder to the live data it exposes, for Transformations.switchMap.
 */
public final class HolderMappers {

    /** A token login holder to its result signal. */
    public static final Function1<TokenLoginHolder, LiveData<Void>> TO_RESULT = holder -> holder.loggedInState;

    private HolderMappers() {
    }
}
