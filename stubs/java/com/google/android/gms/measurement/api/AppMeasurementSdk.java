/*
 * Stand-in for the measurement SDK's AppMeasurementSdk, which no registry serves: it keeps the
 * registered event listeners; with no measurement service behind it, no event reaches them.
 */
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMeasurementSdk {

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }
}
