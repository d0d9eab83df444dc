/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * An interstitial ad: loaded as a placeholder where the ad unit is filled, shown once (shown, then
 * impression), and dismissed by a test's own call.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.Fill;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    /** The ad being shown, until dismissed. */
    public static InterstitialAd showing;

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Fill.post(() -> {
            if (Fill.isFilled(adUnitId)) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Fill.post(() -> {
            if (callback == null) {
                return;
            }
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            shown = true;
            showing = this;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        });
    }

    /** Closes the ad: a test's own call. */
    public void dismiss() {
        showing = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
