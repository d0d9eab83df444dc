/*
 * Loads a rewarded ad for an AdItem's token and shows it as soon as it loads. loadGuard blocks
 * overlapping requests. It is set before the request and cleared on a load failure or a
 * NullContextException, and a load success leaves it set. When retry is true, a failed load
 * triggers one more attempt with retry false, so each call makes at most two loads.
 */
package com.zenlavio.console.adUtils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import app.ads.AdItem;
import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;
import app.toggle.ToggleController;

import com.zenlavio.console.activity.main.ActionDispatcher2;

public class RewardedAdManager {
    /**
     * Starts disabled; while enabled, further loadAndShow calls return at once without calling the
     * callback.
     */
    public final ToggleController loadGuard;
    public RewardedAd loadedAd;

    public RewardedAdManager(ToggleController.Listener listener){
        loadGuard = new ToggleController(false,listener);
    }

    public final void loadAndShow(Activity activity , Context context,
                             AdItem model, boolean retry, AdCallback callback){

        if(this.loadGuard.enabled){
            //request duplication guard
            return;
        }

        this.loadGuard.setEnabled(true);
        String adunid = model.token;

        // Each load request gives up its HTTP connection after 10 seconds.
        AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(10_000).build();

        try {
            // loadGuard is already enabled at this point. The catch below resets it and
            // calls onFailed.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions
                    .Builder()
                    .setUserId(ConsoleAccountManager.getInstance().getAccountId(context).toString())
                    .setCustomData("Nothing")
                    .build();

            RewardedAd.load(context, adunid, adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    super.onAdLoaded(ad);
                    // The verification options carry the account id as user id and are attached
                    // before the ad is shown.
                    ad.setServerSideVerificationOptions(options);
                    loadedAd = ad;
                    ad.setFullScreenContentCallback(new RewardedFullScreenCallback(RewardedAdManager.this
                            , retry,activity, context,model, callback));

                    // Shows the ad through the loadedAd field that was just assigned.
                    RewardedAd shownAd = loadedAd;
                    if(shownAd != null){
                        shownAd.show(activity,new ActionDispatcher2(RewardedAdManager.this,callback));
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // The guard is cleared before the retry, otherwise the recursive call would
                    // return at once.
                    loadGuard.setEnabled(false);
                    // Reports event 3 with a fallback item built from error code 1, i.e.
                    // AdItem(-10, 1, "", -1, -1, 2).
                    AdTracker.sendEvent(3, makeFallbackItem(1));
                    if(retry){
                        loadAndShow(activity,context,model,false,callback);
                    }else {
                        callback.onFailed();
                    }
                }
            });
        }catch (NullContextException e){
            ir.tapsell.plus.AppHelpers.report(e);
            loadGuard.setEnabled(false);
            callback.onFailed();
        }
    }

    /**
     * The error code is negated into the fourth argument, so code 1 becomes -1.
     */
    public final AdItem makeFallbackItem(int errorCode) {
        return new AdItem(-10, 1, "", -errorCode, -1, 2);
    }
}
