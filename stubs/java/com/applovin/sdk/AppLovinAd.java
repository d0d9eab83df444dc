/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: a loaded ad.
 */
package com.applovin.sdk;

public interface AppLovinAd {

    String getZoneId();
}
