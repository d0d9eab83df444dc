/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the requester of Tapsell native ads; k asks the Tapsell SDK for an
 * ad of the request's zone and tells the request's callback.
 */
package ir.tapsell.plus.k.a;

import adnetwork.AdNetworkError2;
import adnetwork.AdResponse;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

public class b_2 {

    public static void k(b_2 requester, GeneralAdRequestParams params) {
        String zoneId = params.getAdNetworkZoneId();
        TapsellNativeBannerManager.getAd(params.getActivity(), zoneId, new TapsellAdRequestListener() {
            @Override
            public void onAdAvailable(String adId) {
                params.getAdNetworksCallback().b(new AdResponse(zoneId));
            }

            @Override
            public void onError(String message) {
                params.getAdNetworksCallback().a(new AdNetworkError2(zoneId, AdNetworkEnum.TAPSELL, message));
            }
        });
    }
}
