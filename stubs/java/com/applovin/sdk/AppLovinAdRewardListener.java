/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: the listener of a rewarded ad's reward.
 */
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {

    void userRewardVerified(AppLovinAd ad, Map response);

    void userOverQuota(AppLovinAd ad, Map response);

    void userRewardRejected(AppLovinAd ad, Map response);

    void validationRequestFailed(AppLovinAd ad, int responseCode);

    void userDeclinedToViewAd(AppLovinAd ad);
}
