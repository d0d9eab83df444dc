package response;

import com.adcolony.sdk.AdColonyInterstitial;

import adnetwork.AdResponse;

/**
 * What AdColony loaded for a zone: the interstitial (or rewarded video) to show.
 */
public class AdColonyAdResponse extends AdResponse {

    public final AdColonyInterstitial ad;

    public AdColonyAdResponse(String zoneId, AdColonyInterstitial ad) {
        super(zoneId);
        this.ad = ad;
    }
}
