/*
 * Stand-in for the AppLovin ad SDK (com.applovin.adview), which no registry
 * serves: why an ad view could not show its ad.
 */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
