/*
 * Stand-in for the Tapsell Plus mediation SDK's AdMob adapter, which no registry serves, under
 * the name the app's files use: tells the request's callback that a native ad loaded.
 */
package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public class AdMobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobNativeLoader loader;
    public final GeneralAdRequestParams params;

    public AdMobNativeLoadedListener(AdMobNativeLoader loader, GeneralAdRequestParams params) {
        this.loader = loader;
        this.params = params;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        params.getAdNetworksCallback().b(new AdMobNativeLoader.NativeAdResponse(params.getAdNetworkZoneId(), ad));
    }
}
