/*
 * Stand-in for the AppLovin ad SDK (com.applovin.adview), which no registry
 * serves: an interstitial's dialog, with the listeners a show reports to.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public interface AppLovinInterstitialAdDialog {

    void setAdDisplayListener(AppLovinAdDisplayListener listener);

    void setAdClickListener(AppLovinAdClickListener listener);

    void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener);

    /** Shows the loaded ad: its display listener hears that it is displayed, on the main looper. */
    void showAndRender(AppLovinAd ad);
}
