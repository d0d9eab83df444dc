/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: its ad service. A zone that names one is filled with a placeholder
 * ad, any other gets the no-fill error code; answers come on the main looper.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    /** AppLovin's error code for a zone with no ad to serve. */
    public static final int NO_FILL = 204;

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.failedToReceiveAd(NO_FILL);
            } else {
                AppLovinAd ad = () -> zoneId;
                listener.adReceived(ad);
            }
        });
    }
}
