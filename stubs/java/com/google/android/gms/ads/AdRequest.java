/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * An ad request: the network extras and timeout it was built with.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {

    public final Map<Class<?>, Bundle> networkExtras;
    public final int httpTimeoutMillis;

    AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder {

        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        int httpTimeoutMillis = 60_000;

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
