/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the requester of Tapsell native ads; k asks the Tapsell SDK for an
 * ad of the request's zone and tells the request's callback, handing on the filled banner.
 */
package ir.tapsell.plus.k.a;

import adnetwork.AdNetworkError2;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.plus.adNetworks.tapsell.c_2;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

public class b_2 {

    public static void k(b_2 requester, GeneralAdRequestParams params) {
        String zoneId = params.getAdNetworkZoneId();
        TapsellNativeBannerManager.getAd(params.getActivity(), zoneId, new TapsellAdRequestListener() {
            @Override
            public void onAdAvailable(String adId) {
                c_2 response = new c_2(zoneId);
                response.c = new TapsellNativeBanner(adId);
                params.getAdNetworksCallback().b(response);
            }

            @Override
            public void onError(String message) {
                params.getAdNetworksCallback().a(new AdNetworkError2(zoneId, AdNetworkEnum.TAPSELL, message));
            }
        });
    }
}
