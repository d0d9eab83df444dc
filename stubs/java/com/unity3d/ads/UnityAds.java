/*
 * Stand-in for the Unity Ads SDK (com.unity3d.ads), which no registry serves. The ad service is
 * not rebuilt: a placement that names one is ready with a placeholder ad, any other has no fill.
 * Showing a ready placement tells the listeners on the main looper that it started; how it
 * finishes (and so any reward) is a test's own call to a listener.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    private UnityAds() {
    }

    public enum PlacementState {
        READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR
    }

    public static boolean isReady(String placementId) {
        return getPlacementState(placementId) == PlacementState.READY;
    }

    public static PlacementState getPlacementState(String placementId) {
        return placementId != null && !placementId.isEmpty() ? PlacementState.READY : PlacementState.NO_FILL;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void show(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : listeners.toArray(new IUnityAdsListener[0])) {
                if (isReady(placementId)) {
                    listener.onUnityAdsStart(placementId);
                } else {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                }
            }
        });
    }
}
