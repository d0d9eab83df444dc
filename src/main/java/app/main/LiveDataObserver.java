package app.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

public final class LiveDataObserver {
    /**
     * Registers a TrickEventHandler of the given kind on data, tied to owner's lifecycle.
     */
    public static void observe(TrickFragment fragment, int kind, LiveData data, o_2 owner) {
        data.h(owner, new TrickEventHandler(fragment, kind));
    }
}
