package com.zenlavio.console.adUtils;

import adconfig.AdPlacement;

/**
 * Hands each loaded ad to the shared cache under the placement captured at construction. Both kind
 * values take the same path, and the ad is stored with the flag false.
 */
public final class ResultForwarder implements NativeAdManager.AdResultListener {
    public final int kind;
    public final AdPlacement placement;

    @Override
    public final void onResult2(Object ad) {
        switch (kind) {
            case 0:
                {
                    AdPlacement placement = this.placement;
                    NativeAdManager.CachedAd.putAd(NativeAdManager.cachedAds, placement, ad, false);
                    return;
                }
            default:
                {
                    AdPlacement placement = this.placement;
                    NativeAdManager.CachedAd.putAd(NativeAdManager.cachedAds, placement, ad, false);
                    return;
                }
        }
    }

    public ResultForwarder(AdPlacement placement, int kind) {
        this.kind = kind;
        this.placement = placement;
    }
}
