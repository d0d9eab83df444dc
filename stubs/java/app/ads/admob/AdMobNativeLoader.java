/*
 * Stand-in for the Tapsell Plus mediation SDK's AdMob adapter, which no registry serves, under
 * the name the app's files use: the loader of AdMob native ads; a loaded ad is handed on as a
 * NativeAdResponse.
 */
package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import adnetwork.AdResponse;

public class AdMobNativeLoader {

    /** A loaded native ad of a zone. */
    public static class NativeAdResponse extends AdResponse {

        public final NativeAd ad;

        public NativeAdResponse(String zoneId, NativeAd ad) {
            super(zoneId);
            this.ad = ad;
        }
    }
}
