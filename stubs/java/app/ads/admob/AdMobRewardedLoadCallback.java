/*
 * Stand-in for the Tapsell Plus mediation SDK's AdMob adapter, which no registry serves, under
 * the name the app's files use: tells the request's callback whether a rewarded ad loaded.
 */
package app.ads.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adnetwork.AdNetworkError2;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public class AdMobRewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdMobRewardedLoader loader;
    public final GeneralAdRequestParams params;

    public AdMobRewardedLoadCallback(AdMobRewardedLoader loader, GeneralAdRequestParams params) {
        this.loader = loader;
        this.params = params;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        params.getAdNetworksCallback().b(new AdMobRewardedLoader.RewardedAdResponse(params.getAdNetworkZoneId(), ad));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        params.getAdNetworksCallback().a(new AdNetworkError2(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                error.getCode(), error.getMessage()));
    }
}
