package com.zenlavio.console.adUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.main.MainScreenCallbacks;

/**
 * Reports the full-screen events of an interstitial back through the InterstitialLoadCallback that
 * loaded it.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public FullScreenCallback(InterstitialLoadCallback callback) {
        this.owner = callback;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        super.onAdDismissedFullScreenContent();
        MainScreenCallbacks callbacks = owner.holder.callback;
        // Without registered screen callbacks, dismissal goes unreported.
        if (callbacks != null) {
            callbacks.onAdDismissed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        owner.listener.onFailed();
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        super.onAdImpression();
        // Sent on every impression callback, unlike the once-only events.
        AdTracker.sendEvent(2, owner.nativeAd);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        super.onAdShowedFullScreenContent();
        // Sends event 1 at most once per item, guarded by item.shown.
        AdTracker.logClickOnce(owner.nativeAd);
    }
}
