/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves. The ad service
 * is not rebuilt: a request for a zone that names one is filled with a placeholder ad, any other
 * is not filled; both are answered on the main looper.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {

    private static Context context;

    private AdColony() {
    }

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        if (activity == null || appId == null || appId.isEmpty()) {
            return false;
        }
        context = activity.getApplicationContext();
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return answer(zoneId, () -> listener.onRequestFilled(new AdColonyInterstitial()),
                () -> listener.onRequestNotFilled(new AdColonyZone()));
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        return answer(zoneId, () -> listener.onRequestFilled(new AdColonyAdView(context)),
                () -> listener.onRequestNotFilled(new AdColonyZone()));
    }

    /** A request is taken once the SDK is configured; the zone decides the answer. */
    private static boolean answer(String zoneId, Runnable filled, Runnable notFilled) {
        if (context == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(zoneId != null && !zoneId.isEmpty() ? filled : notFilled);
        return true;
    }
}
