package com.zenlavio.console.adUtils;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdItem;

/**
 * Reports AdMob native ad outcomes for one AdItem; adUnitId is used only in logs.
 */
public class NativeAdListener extends AdListener {
    public final AdItem ad;
    public final String adUnitId;

    public NativeAdListener(AdItem item, String adUnitId) {
        this.ad = item;
        this.adUnitId = adUnitId;
    }
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // A click sends event 2, the same code interstitial impressions use.
        AdTracker.sendEvent(2, ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        super.onAdFailedToLoad(adError);
        // Log error
        Log.d("MyDebug", "NativeAdAdmob|onAdFailedToLoad: " + adError.getMessage());
        // A failure is logged and reported as event 3, with no retry.
        AdTracker.sendEvent(3, ad);
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        super.onAdLoaded();
        // Success only logs; the ad itself arrives through the forNativeAd callback.
        Log.d("MyDebug", "NativeAdAdmob|onAdLoaded: " + adUnitId);
    }
}
