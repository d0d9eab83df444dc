/*
 * Stand-in for the Tapsell Plus mediation SDK's AdMob adapter, which no registry serves, under
 * the name the app's files use: a loaded AdMob interstitial; ad is what is shown.
 */
package app.ads.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adnetwork.AdResponse;

public class AdMobInterstitialAd extends AdResponse {

    public final InterstitialAd ad;

    public AdMobInterstitialAd(String zoneId, InterstitialAd ad) {
        super(zoneId);
        this.ad = ad;
    }
}
