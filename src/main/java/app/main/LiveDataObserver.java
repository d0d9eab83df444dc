/*
 * Subscribes a TrickEventHandler of the given kind to data for as long as the owner's lifecycle
 * allows.
 */
package app.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

public final class LiveDataObserver {
    public static void observe(TrickFragment fragment, int kind, LiveData data, LifecycleOwner owner) {
        data.observe(owner, new TrickEventHandler(fragment, kind));
    }
}
