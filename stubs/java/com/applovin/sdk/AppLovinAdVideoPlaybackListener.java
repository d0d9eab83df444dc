/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: the listener of an ad video.
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {

    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
