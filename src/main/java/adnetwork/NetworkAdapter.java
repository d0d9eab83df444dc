package adnetwork;

import android.app.Activity;

import ir.tapsell.plus.model.AdNetworkEnum;

import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad network in the mediation: whether it can request or show here, and its adapter for each
 * zone, registered by the kind of ad the zone serves.
 */
public abstract class NetworkAdapter {

    public AdNetworkEnum adNetwork;
    public Map<String, AdNetworkAdapterBase> adapters = new HashMap<>();

    public abstract boolean canRequestAd(Activity activity, AdRequestParameters requestParameters, AdRequestSettings adRequestSettings);

    public abstract boolean canShowAd(Activity activity, ShowParameter showParameter);

    public void registerInterstitial(String zoneId) {
    }

    public void registerRewardedVideo(String zoneId) {
    }

    public void registerStandardBanner(String zoneId) {
    }

    /** The adapter registered for the zone, null when none is. */
    public AdNetworkAdapterBase getAdapter(String zoneId) {
        return adapters == null ? null : adapters.get(zoneId);
    }
}
