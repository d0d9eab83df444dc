/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: what a standard
 * banner's request hands an ad network's adapter.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import adnetwork.AdNetworkRequestCallback;
import ir.tapsell.plus.TapsellPlusBannerType;

public class StandardBannerAdRequestParams extends GeneralAdRequestParams {

    private final TapsellPlusBannerType tapsellPlusBannerType;

    public StandardBannerAdRequestParams(Activity activity, String adNetworkZoneId,
            AdNetworkRequestCallback adNetworksCallback, TapsellPlusBannerType tapsellPlusBannerType) {
        super(activity, adNetworkZoneId, adNetworksCallback);
        this.tapsellPlusBannerType = tapsellPlusBannerType;
    }

    public TapsellPlusBannerType getTapsellPlusBannerType() {
        return tapsellPlusBannerType;
    }
}
