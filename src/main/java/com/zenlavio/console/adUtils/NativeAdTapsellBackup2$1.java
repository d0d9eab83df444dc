/*
 * Passes each available zone id to the stored function and ignores its result; a request error
 * sends AdTracker event 3 for the stored ad.
 */
package com.zenlavio.console.adUtils;

import app.ads.AdItem;

import ir.tapsell.sdk.TapsellAdRequestListener;

import java.util.function.Function;

class NativeAdTapsellBackup2$1 extends TapsellAdRequestListener{
    public final Function val$onResponse;
    public final AdItem val$ad;
    public NativeAdTapsellBackup2$1(Function function, AdItem adItem) {
        this.val$onResponse = function;
        this.val$ad = adItem;
    }
    public void onAdAvailable(String zoneId) {
        super.onAdAvailable(zoneId);
        this.val$onResponse.apply(zoneId);
    }
    public void onError(String error) {
        super.onError(error);
        AdTracker.sendEvent(3, this.val$ad);
    }
}
