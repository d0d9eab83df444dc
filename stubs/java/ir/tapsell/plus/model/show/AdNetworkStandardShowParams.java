/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: what a standard
 * banner's show hands an ad network's adapter: also the container it shows in.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import adnetwork.AdNetworkCallback;
import adnetwork.AdResponse;
import ir.tapsell.plus.model.AdTypeEnum;

public class AdNetworkStandardShowParams extends AdNetworkShowParams {

    private final ViewGroup adContainer;

    public AdNetworkStandardShowParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
            AdResponse adResponse, AdNetworkCallback adNetworksShowCallback, ViewGroup adContainer) {
        super(activity, adNetworkZoneId, adType, adResponse, adNetworksShowCallback);
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
