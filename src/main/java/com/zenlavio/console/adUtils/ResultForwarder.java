/*
 * Stores each delivered ad in NativeAdManager.cachedAds under the captured placement, passing
 * false to putAd. Both switch branches take this same path for any kind.
 */
package com.zenlavio.console.adUtils;

import app.ads.AdItem;

public final class ResultForwarder implements NativeAdManager.AdResultListener {
    public final int kind;
    public final AdItem placement;

    @Override
    public final void onResult2(Object ad) {
        switch (kind) {
            case 0:
                {
                    AdItem placement = this.placement;
                    NativeAdManager.CachedAd.putAd(NativeAdManager.cachedAds, placement, ad, false);
                    return;
                }
            default:
                {
                    AdItem placement = this.placement;
                    NativeAdManager.CachedAd.putAd(NativeAdManager.cachedAds, placement, ad, false);
                    return;
                }
        }
    }

    /**
     * Any int is accepted as kind; the placement given here is reused for every ad delivered.
     */
    public ResultForwarder(AdItem placement, int kind) {
        this.kind = kind;
        this.placement = placement;
    }
}
