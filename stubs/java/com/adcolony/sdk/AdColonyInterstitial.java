/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: a filled
 * full-screen ad (a placeholder) of a zone.
 */
package com.adcolony.sdk;

public class AdColonyInterstitial {

    AdColonyInterstitial() {
    }

    /** Shows the placeholder ad; the stand-in has nothing to draw. */
    public boolean show() {
        return true;
    }
}
