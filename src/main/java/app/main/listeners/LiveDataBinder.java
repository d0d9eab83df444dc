/*
 * Subscribes a MainScreenCallbacks of the given variant to a LiveData, scoped to the given
 * lifecycle owner.
 */
package app.main.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

public final class LiveDataBinder {
    public static void observe(TrickEditFragment context, int index, LiveData ld, LifecycleOwner lifecycleO) {
        ld.observe(lifecycleO, new MainScreenCallbacks(context, index));
    }
}
