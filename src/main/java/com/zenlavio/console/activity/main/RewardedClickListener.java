package com.zenlavio.console.activity.main;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import ir.tapsell.plus.Logger;

/**
 * The one click listener of every AppLovin rewarded show: a click is only logged.
 */
public final class RewardedClickListener implements AppLovinAdClickListener {
    public static final RewardedClickListener INSTANCE = new RewardedClickListener();

    private RewardedClickListener() {
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        Logger.log(false, Log.DEBUG, Logger.tag("AppLovinRewarded"), "Ad Clicked", null);
    }
}
