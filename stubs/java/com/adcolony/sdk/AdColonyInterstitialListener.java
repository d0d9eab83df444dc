/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: the listener of
 * a full-screen ad's request and show.
 */
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }

    public void onLeftApplication(AdColonyInterstitial ad) {
    }
}
