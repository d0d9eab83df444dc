/*
 * Adapts a standard banner to the generic ad-network adapter. The generic requestAd and showAd
 * entry points cast their parameters to the banner-specific types and pass them to loadBanner and
 * showBanner. Those two only store the request and show callbacks in fields of the base class and
 * reset the requested flag. clearContainer empties a host view.
 */
package ads;

import android.view.ViewGroup;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import adnetwork.AdNetworkRequestCallback;
import adnetwork.AdResponse;

import adnetwork.AdNetworkAdapterBase;

public class BannerAdNetwork extends AdNetworkAdapterBase {

    /**
     * Reset to false on every loadBanner call.
     */
    public boolean requested = false;

    public void loadBanner(StandardBannerAdRequestParams baseAdRequestParams,
                           final AdNetworkRequestCallback adRequestCallback) {
        requestCallback = adRequestCallback;
        this.requested = false;
    }

    public void showBanner(AdNetworkStandardShowParams adNetworkShowParams) {
        callback = adNetworkShowParams.getAdNetworksShowCallback();
    }

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkRequestCallback adNetworkRequestCallback) {
        // The cast throws ClassCastException for any other request parameter type; showAd has the
        // same rule for its show parameters.
        loadBanner((StandardBannerAdRequestParams) adRequestParams, adNetworkRequestCallback);
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        showBanner((AdNetworkStandardShowParams) adNetworkShowParams);
    }


    public void clearContainer(AdResponse adResponse, ViewGroup container) {
        // A null container is ignored, so callers may pass one that was never attached.
        if (container != null) {
            container.removeAllViews();
        }
    }

}
