package com.zenlavio.console.activity.main;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import ir.tapsell.plus.Logger;

/**
 * The one click listener of every AppLovin interstitial show: a click is only logged.
 */
public final class InterstitialClickListener implements AppLovinAdClickListener {
    public static final InterstitialClickListener INSTANCE = new InterstitialClickListener();

    private InterstitialClickListener() {
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        Logger.log(false, Log.DEBUG, Logger.tag("AppLovinInterstitial"), "Ad Clicked", null);
    }
}
