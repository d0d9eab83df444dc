/*
 * Stand-in for Tapsell Plus's Tapsell banner adapter (ir.tapsell.plus), which no registry serves,
 * under the name the files use. The ad service is not rebuilt: a request for a zone is filled with
 * a placeholder banner on the main looper, one for an empty zone is not.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import ads.BannerAdNetwork;
import adnetwork.AdNetworkError2;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;

public class b_2 extends BannerAdNetwork {

    /** Requests a banner of the given size for the request's zone. */
    public static void l(b_2 adapter, StandardBannerAdRequestParams params, TapsellBannerType type) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String zoneId = params.getAdNetworkZoneId();
            if (zoneId == null || zoneId.isEmpty()) {
                adapter.onRequestFailed(new AdNetworkError2(zoneId, AdNetworkEnum.TAPSELL, "No ad available for this zone"));
                return;
            }
            TextView banner = new TextView(params.getActivity());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(255, 224, 130));
            banner.setTextColor(Color.BLACK);
            c_2 response = new c_2(zoneId);
            response.d = banner;
            adapter.onRequestSucceeded(response);
        });
    }
}
