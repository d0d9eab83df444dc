/*
 * Stand-in for the Adivery ad SDK (com.adivery.sdk), which no registry serves. The ad service is
 * not rebuilt: once configured, preparing a placement that names one loads a placeholder
 * interstitial, any other answers an error; every listener hears it on the main looper. A shown
 * ad stays open until a test's own closeShownAd(). Its R class is written by aapt from the app's
 * resources (stubs/r-packages), as the Android build writes a library's R.
 */
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Adivery {

    private static final List<AdiveryListener> listeners = new ArrayList<>();
    private static final Set<String> loaded = new HashSet<>();
    private static String appId;
    private static String shown;

    private Adivery() {
    }

    public static void configure(Application application, String adiveryAppId) {
        appId = adiveryAppId;
    }

    public static void setLoggingEnabled(boolean enabled) {
    }

    public static void addListener(AdiveryListener listener) {
        listeners.add(listener);
    }

    public static void prepareInterstitialAd(Context context, String placementId) {
        post(() -> {
            boolean filled = appId != null && !appId.isEmpty() && placementId != null && !placementId.isEmpty();
            if (filled) {
                loaded.add(placementId);
            }
            for (AdiveryListener listener : new ArrayList<>(listeners)) {
                if (filled) {
                    listener.onInterstitialAdLoaded(placementId);
                } else {
                    listener.onError(placementId, "No ad to fill placement " + placementId);
                }
            }
        });
    }

    public static boolean isLoaded(String placementId) {
        return loaded.contains(placementId);
    }

    public static void showAd(String placementId) {
        if (!loaded.remove(placementId)) {
            return;
        }
        shown = placementId;
        post(() -> {
            for (AdiveryListener listener : new ArrayList<>(listeners)) {
                listener.onInterstitialAdShown(placementId);
            }
        });
    }

    /** Closes the ad being shown: a test's own call, standing for the user. */
    public static void closeShownAd() {
        String placementId = shown;
        shown = null;
        if (placementId != null) {
            for (AdiveryListener listener : new ArrayList<>(listeners)) {
                listener.onInterstitialAdClosed(placementId);
            }
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
