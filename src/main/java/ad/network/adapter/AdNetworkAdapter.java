/*
 * Adapts an ad network to the base adapter: requestAd passes straight to the onRequestAd each
 * subclass supplies, and showAd does nothing but store the show params' callback in the inherited
 * callback field.
 */
package ad.network.adapter;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import adnetwork.AdNetworkRequestCallback;

import adnetwork.AdNetworkAdapterBase;

abstract public class AdNetworkAdapter extends AdNetworkAdapterBase {
    public abstract void onRequestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkRequestCallback adNetworkRequestCallback);

    @Override
    public void requestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkRequestCallback adNetworkRequestCallback) {
        onRequestAd(generalAdRequestParams, adNetworkRequestCallback);
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        updateShowCallback(adNetworkShowParams);
    }

    public void updateShowCallback(AdNetworkShowParams adNetworkShowParams) {
        // Replaces any callback kept from an earlier show, so a subclass that must display the ad
        // has to override showAd.
        this.callback = adNetworkShowParams.getAdNetworksShowCallback();
    }
}
