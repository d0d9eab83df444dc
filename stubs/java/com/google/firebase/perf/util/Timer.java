/*
 * Stand-in for Firebase Performance's timer (com.google.firebase.perf.util), which no registry
 * serves: the moment a measurement starts.
 */
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {

    private final long startMicros;

    public Timer() {
        startMicros = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public long getMicros() {
        return startMicros;
    }
}
