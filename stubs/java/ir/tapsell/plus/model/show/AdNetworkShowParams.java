/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: what a show hands an
 * ad network's adapter: the loaded response and the callback to report to.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import adnetwork.AdNetworkCallback;
import adnetwork.AdResponse;
import ir.tapsell.plus.model.AdTypeEnum;

public class AdNetworkShowParams {

    private final Activity activity;
    private final String adNetworkZoneId;
    private final AdTypeEnum adType;
    private final AdResponse adResponse;
    private final AdNetworkCallback adNetworksShowCallback;

    public AdNetworkShowParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType, AdResponse adResponse,
            AdNetworkCallback adNetworksShowCallback) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adType = adType;
        this.adResponse = adResponse;
        this.adNetworksShowCallback = adNetworksShowCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public AdNetworkCallback getAdNetworksShowCallback() {
        return adNetworksShowCallback;
    }
}
