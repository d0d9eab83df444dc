/*
 * Stand-in for the Tapsell Plus mediation SDK's AdMob adapter, which no registry serves, under
 * the name the app's files use: the loader of AdMob rewarded ads; a loaded ad is handed on as a
 * RewardedAdResponse.
 */
package app.ads.admob;

import com.google.android.gms.ads.rewarded.RewardedAd;

import adnetwork.AdResponse;

public class AdMobRewardedLoader {

    /** A loaded rewarded ad of a zone. */
    public static class RewardedAdResponse extends AdResponse {

        public final RewardedAd ad;

        public RewardedAdResponse(String zoneId, RewardedAd ad) {
            super(zoneId);
            this.ad = ad;
        }
    }
}
