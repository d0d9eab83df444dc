/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: the listener of an ad load.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
