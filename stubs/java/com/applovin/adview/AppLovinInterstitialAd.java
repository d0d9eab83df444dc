/*
 * Stand-in for the AppLovin ad SDK (com.applovin.adview), which no registry
 * serves: makes an interstitial's dialog, which keeps the listeners it is given.
 */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            AppLovinAdDisplayListener displayListener;
            AppLovinAdClickListener clickListener;
            AppLovinAdVideoPlaybackListener videoPlaybackListener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }

            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
                clickListener = listener;
            }

            @Override
            public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
                videoPlaybackListener = listener;
            }

            // In this stub a show only posts adDisplayed on the main looper and draws nothing;
            // unlike AppLovin's full-screen ad, adHidden, clicks and video playback are never
            // reported.
            @Override
            public void showAndRender(AppLovinAd ad) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (displayListener != null) {
                        displayListener.adDisplayed(ad);
                    }
                });
            }
        };
    }
}
