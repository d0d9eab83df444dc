/*
 * Stand-in for the Adivery ad SDK (com.adivery.sdk), which no registry serves: the listener of
 * interstitial placements.
 */
package com.adivery.sdk;

public abstract class AdiveryListener {

    public void onError(String placementId, String reason) {
    }

    public void onInterstitialAdLoaded(String placementId) {
    }

    public void onInterstitialAdShown(String placementId) {
    }

    public void onInterstitialAdClicked(String placementId) {
    }

    public void onInterstitialAdClosed(String placementId) {
    }
}
