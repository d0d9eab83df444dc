/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: what a native ad's
 * show hands an ad network's adapter: also the holder it shows in.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import adnetwork.AdNetworkCallback;
import adnetwork.AdResponse;
import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.model.AdTypeEnum;

public class AdNetworkNativeShowParams extends AdNetworkShowParams {

    private final AdHolder adHolder;

    public AdNetworkNativeShowParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
            AdResponse adResponse, AdNetworkCallback adNetworksShowCallback, AdHolder adHolder) {
        super(activity, adNetworkZoneId, adType, adResponse, adNetworksShowCallback);
        this.adHolder = adHolder;
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }
}
