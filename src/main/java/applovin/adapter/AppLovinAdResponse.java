/*
 * Carries one loaded AppLovin object per zone. Each constructor fills exactly one of the three
 * fields and leaves the other two null. The interstitial show path reads ad, the rewarded path
 * reads incentivizedAd, and the banner path reads adView.
 */
package applovin.adapter;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;

import adnetwork.AdResponse;

public class AppLovinAdResponse extends AdResponse {
    public AppLovinAd ad;
    public AppLovinIncentivizedInterstitial incentivizedAd;
    public AppLovinAdView adView;

    public AppLovinAdResponse(AppLovinIncentivizedInterstitial incentivizedAd, String zoneId) {
        super(zoneId);
        this.incentivizedAd = incentivizedAd;
    }

    public AppLovinAdResponse(AppLovinAd appLovinAd, String zoneId) {
        super(zoneId);
        this.ad = appLovinAd;
    }

    public AppLovinAdResponse(AppLovinAdView appLovinAdView, String zoneId) {
        super(zoneId);
        this.adView = appLovinAdView;
    }
}
