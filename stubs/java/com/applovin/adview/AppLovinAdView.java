/*
 * Stand-in for the AppLovin ad SDK (com.applovin.adview), which no registry
 * serves: a banner view, shown as a plain placeholder text.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends TextView {

    private AppLovinSdk sdk;
    private String zoneId;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;

    public AppLovinAdView(Context context) {
        super(context);
        setText("Ad");
    }

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {
        this(context);
        this.sdk = sdk;
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
    }

    /** Asks the ad service for the zone's ad; a received ad is displayed in this view. */
    public void loadNextAd() {
        sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (loadListener != null) {
                    loadListener.adReceived(ad);
                }
                if (displayListener != null) {
                    displayListener.adDisplayed(ad);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (loadListener != null) {
                    loadListener.failedToReceiveAd(errorCode);
                }
            }
        });
    }

    /** Releases the banner: it shows nothing more. */
    public void destroy() {
        setText(null);
    }
}
