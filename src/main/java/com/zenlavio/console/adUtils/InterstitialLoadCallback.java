/*
 * Loads an interstitial ad and shows it on the stored activity as soon as it arrives. Later
 * full-screen events go to a FullScreenCallback, which reads this object's holder, listener and ad
 * item.
 */
package com.zenlavio.console.adUtils;

import android.app.Activity;

import app.ads.AdItem;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final AdItem nativeAd;
    public final AdCallback listener;
    public final AdHolder2 holder;

    public InterstitialLoadCallback(AdHolder2 holder, AdItem item, Activity activity, AdCallback listener) {
        this.holder = holder;
        this.nativeAd = item;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        super.onAdFailedToLoad(loadAdError);
        // With a null listener a load failure is not reported.
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd adHolder) {
        super.onAdLoaded(adHolder);
        // The once-per-item tracking call runs before show, so it is sent even if showing then
        // fails.
        AdTracker.logImpressionOnce(nativeAd);
        // show ad if ad was loaded successfully
        adHolder.show(activity);
        // set full screen listener
        adHolder.setFullScreenContentCallback(new FullScreenCallback(this));
    }
}
