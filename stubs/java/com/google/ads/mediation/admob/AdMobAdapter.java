/*
 * Stand-in for the Google Mobile Ads SDK's AdMob adapter (com.google.ads.mediation.admob), which no
 * registry serves: the key under which a request's network extras are kept.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
