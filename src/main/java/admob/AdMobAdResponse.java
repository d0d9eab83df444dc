package admob;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import adnetwork.AdResponse;

/**
 * An AdMob ad loaded for a zone: the native ad, or the banner's view.
 */
public class AdMobAdResponse extends AdResponse {
    public NativeAd nativeAd;
    public View adView;

    public AdMobAdResponse(String zoneId) {
        super(zoneId);
    }
}
