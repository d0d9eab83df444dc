/*
 * Requests an ad from NativeAdManager for each placement it accepts. The result goes to a kind 0
 * DispatchCallback, which hands the ad to the captured listener and may request another ad for
 * that placement. One context and listener serve every accepted placement.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;

import app.ads.AdItem;

import java.util.function.Consumer;

public final class ContextResultConsumer implements Consumer {
    public final Context context;
    public final NativeAdManager.AdLoadedListener callback;

    @Override
    public final void accept(Object o) {
        Context ctx = this.context;
        NativeAdManager.AdLoadedListener listener = this.callback;
        // The input must be an AdItem, or the cast throws ClassCastException.
        AdItem placement = (AdItem) o;
        NativeAdManager.requestAd(ctx, placement, new DispatchCallback(listener, placement, ctx));
    }

    public ContextResultConsumer(Context context, NativeAdManager.AdLoadedListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
