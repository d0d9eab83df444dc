/*
 * Logs when a standard banner is displayed or hidden. The constructor ignores its adapter
 * argument, so the listener holds no state and tells no other code about these events.
 */
package applovin.adapter;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import ir.tapsell.plus.Logger;

public class AppLovinBannerDisplayListener implements AppLovinAdDisplayListener {
    private final String AppLovinStandardBanner_tag = "AppLovinStandardBanner";

    @Override
    public void adDisplayed(AppLovinAd ad) {
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "Banner Displayed", null);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "Banner Hidden", null);
    }

    public AppLovinBannerDisplayListener(AppLovinStandardBannerAdapter appLovinStandardBannerAdapter) {
    }
}
