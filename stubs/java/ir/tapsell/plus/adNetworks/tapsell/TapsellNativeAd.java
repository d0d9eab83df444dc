/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the Tapsell native ad network, requesting through the k.a.b_2
 * requester.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import adnetwork.AdNetworkAdapterBase;
import adnetwork.AdNetworkRequestCallback;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public class TapsellNativeAd extends AdNetworkAdapterBase {

    @Override
    public void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkRequestCallback adNetworkRequestCallback) {
        requestCallback = adNetworkRequestCallback;
        ir.tapsell.plus.k.a.b_2.k(new ir.tapsell.plus.k.a.b_2(), adRequestParams);
    }
}
