/*
 * Logs the full-screen, leave-app and display-failure events of a standard banner view, under the
 * standard banner tag. No event is forwarded to the adapter, so these callbacks change no request
 * or show state.
 */
package applovin.adapter;

import android.util.Log;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

import ir.tapsell.plus.Logger;

public class AppLovinBannerEventListener implements AppLovinAdViewEventListener {
    private final String AppLovinStandardBanner_tag = "AppLovinStandardBanner";

    @Override
    public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "Banner closed fullscreen", null);

    }

    @Override
    public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
        // The display error code is logged only, so a failed display is never reported to any ad
        // listener.
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "Banner failed to display with error code" + code, null);

    }

    @Override
    public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "Banner left application", null);

    }

    @Override
    public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "Banner opened fullscreen", null);

    }


    /**
     * The adapter argument is not kept, so the listener can be created in any order relative to
     * the adapter's own state.
     */
    public AppLovinBannerEventListener(AppLovinStandardBannerAdapter appLovinStandardBannerAdapter) {
    }
}
