/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the requester of Tapsell standard banners; l fills a request for a
 * zone and refuses one for an empty zone, telling the request's callback.
 */
package ir.tapsell.plus.k.a;

import adnetwork.AdNetworkError2;
import adnetwork.AdResponse;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

public class c_2 {

    public static void l(c_2 requester, StandardBannerAdRequestParams params) {
        String zoneId = params.getAdNetworkZoneId();
        if (zoneId == null || zoneId.isEmpty()) {
            params.getAdNetworksCallback().a(new AdNetworkError2(zoneId, AdNetworkEnum.TAPSELL, "No ad available for this zone"));
        } else {
            params.getAdNetworksCallback().b(new AdResponse(zoneId));
        }
    }
}
