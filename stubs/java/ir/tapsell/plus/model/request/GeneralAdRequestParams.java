/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: what a request hands
 * an ad network's adapter.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import adnetwork.AdNetworkRequestCallback;

public class GeneralAdRequestParams {

    private final Activity activity;
    private final String adNetworkZoneId;
    private final AdNetworkRequestCallback adNetworksCallback;

    public GeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdNetworkRequestCallback adNetworksCallback) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adNetworksCallback = adNetworksCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdNetworkRequestCallback getAdNetworksCallback() {
        return adNetworksCallback;
    }
}
