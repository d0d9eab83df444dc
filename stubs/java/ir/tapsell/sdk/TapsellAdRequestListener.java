/*
 * Stand-in for the Tapsell ad SDK's ad request listener (ir.tapsell.sdk), which no registry serves.
 */
package ir.tapsell.sdk;

public abstract class TapsellAdRequestListener {

    /** An ad was filled; adId names it for showAd. */
    public void onAdAvailable(String adId) {
    }

    /** The request was not filled. */
    public void onError(String message) {
    }
}
