/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the signal generator; M2 records an outcome of a signal request and k
 * keeps request JSON by request id.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class zzt {

    public final RequestStore k = new RequestStore();

    /** Logs an outcome (such as "sgs" or "sgf") with one key and value. */
    public static void M2(zzt generator, String action, String key, String value) {
        Log.d("Ads", action + " " + key + "=" + value);
    }

    public static final class RequestStore {

        private final Map<String, String> requests = new HashMap<>();

        public void zza(String requestId, String requestJson) {
            requests.put(requestId, requestJson);
        }
    }
}
