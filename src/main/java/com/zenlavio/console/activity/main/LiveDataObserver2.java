package com.zenlavio.console.activity.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class LiveDataObserver2 {
    /**
     * Registers a MainEventHandler of the given kind on data, tied to owner's lifecycle.
     */
    public static void observe(MainActivity activity, int kind, LiveData data, LifecycleOwner owner) {
        data.observe(owner, new MainEventHandler(activity, kind));
    }
}
