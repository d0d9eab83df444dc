/*
 * Stand-in for the Tapsell Plus mediation SDK's AdMob adapter, which no registry serves, under
 * the name the app's files use: tells the request's callback that a native ad failed to load.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import adnetwork.AdNetworkError2;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public class AdMobNativeAdListener extends AdListener {

    public final AdMobNativeLoader loader;
    public final GeneralAdRequestParams params;

    public AdMobNativeAdListener(AdMobNativeLoader loader, GeneralAdRequestParams params) {
        this.loader = loader;
        this.params = params;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        params.getAdNetworksCallback().a(new AdNetworkError2(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                error.getCode(), error.getMessage()));
    }
}
