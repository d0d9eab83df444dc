/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: a banner's size.
 */
package com.adcolony.sdk;

public class AdColonyAdSize {

    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
    public static final AdColonyAdSize MEDIUM_RECTANGLE = new AdColonyAdSize();
    public static final AdColonyAdSize LEADERBOARD = new AdColonyAdSize();

    private AdColonyAdSize() {
    }
}
