package app.main.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

public final class LiveDataBinder {
    /**
     * The index becomes the MainScreenCallbacks variant, which picks how r handles each value.
     */
    public static void observe(TrickEditFragment context, int index, LiveData ld, o_2 lifecycleO) {
        ld.h(lifecycleO, new MainScreenCallbacks(context, index));
    }
}
