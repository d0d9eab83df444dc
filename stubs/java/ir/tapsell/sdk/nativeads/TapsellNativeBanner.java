/*
 * Stand-in for the Tapsell ad SDK's native banners (ir.tapsell.sdk.nativeads), which no registry
 * serves: a filled banner, a plain placeholder.
 */
package ir.tapsell.sdk.nativeads;

public class TapsellNativeBanner {

    public final String adId;
    final String title = "Ad";
    final String description = "A placeholder ad";

    public TapsellNativeBanner(String adId) {
        this.adId = adId;
    }
}
