/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: the SDK instance. getInstance(Context) answers the instance made
 * with a key, or null before one is made.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;
    private final String sdkKey;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        if (instance == null || !instance.sdkKey.equals(sdkKey)) {
            instance = new AppLovinSdk(sdkKey);
        }
        return instance;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /** Nothing to start: the ad service answers from the first call. */
    public void initializeSdk() {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
