/*
 * Handles full-screen events for one shown rewarded ad and keeps the arguments needed to call
 * RewardedAdManager.loadAndShow again. Each event clears the manager's loadGuard so a new load can
 * start.
 */
package com.zenlavio.console.adUtils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdItem;

public class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final RewardedAdManager manager;
    public final boolean retryOnFailure;
    public final Activity activity;
    public final Context context;
    public final AdItem adItem;
    public final AdCallback callback;

    public RewardedFullScreenCallback(RewardedAdManager manager,boolean retry, Activity activity, Context context
            , AdItem adItem, AdCallback callback){
        super();
        this.manager = manager;
        retryOnFailure = retry;
        this.activity = activity;
        this.context = context;
        this.adItem = adItem;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Dismissal and impression both report onRewardResult(null); only dismissal also drops the
        // loaded ad.
        callback.onRewardResult(null);
        manager.loadGuard.setEnabled(false);
        manager.loadedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        manager.loadGuard.setEnabled(false);
        // A show failure reports code 2, where a load failure reports 1, then retries once if
        // allowed.
        AdTracker.sendEvent(3,manager.makeFallbackItem(2));
        if (retryOnFailure) {
            manager.loadAndShow(activity, context, adItem,false, callback);
        }else {
            callback.onFailed();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        callback.onRewardResult(null);
        manager.loadGuard.setEnabled(false);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.loadGuard.setEnabled(false);
        super.onAdShowedFullScreenContent();
        // Builds a new fallback item with code 1 for each showing and sends event 1 if its shown
        // flag is unset.
        AdItem model = manager.makeFallbackItem(1);
        if(!model.shown){
            model.shown = true;
            AdTracker.sendEvent(1,model);
        }
    }
}
