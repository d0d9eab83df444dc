/*
 * Connects the AppLovin SDK to the ad mediation layer. The constructor starts the SDK from the
 * configured AppLovin id. Other members forward user consent, report whether a request or show may
 * proceed, and bind zone ids to format adapters. Every entry point except the register methods
 * first checks that the AppLovin settings class can be loaded, and logs and backs out when it
 * cannot. The register methods create one interstitial, rewarded video or standard banner adapter
 * for a zone and store it in the inherited adapters collection under that zone id.
 */
package applovin.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.ClassAvailability;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import adnetwork.AdRequestSettings;
import adnetwork.NetworkAdapter;
import config.AdConfig;
import report.ShowErrorReporter;

public class AppLovinAdNetwork extends NetworkAdapter {

    /**
     * When the AppLovin classes are missing, the consent value is not stored anywhere; it is only
     * logged as an error and dropped.
     */
    public static void setUserConsent(Context context, boolean value) {
        if (!ClassAvailability.isAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.log(false, Log.ERROR, Logger.tag("AppLovinImp"), "applovin imp error", null);
            return;
        }
        AppLovinPrivacySettings.setHasUserConsent(value, context);
    }


    public AppLovinAdNetwork(Context context) {
        // Set before the class check, so the network identity is recorded even when the SDK is
        // absent and nothing is initialized.
        adNetwork = AdNetworkEnum.APPLOVIN;
        String sdk = AdConfig.instance().settings.appLovinId;
        Logger.log(false, Log.DEBUG, Logger.tag("AppLovinImp"), "initialize", null);
        if (!ClassAvailability.isAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.log(false, Log.ERROR, Logger.tag("AppLovinImp"), "applovin imp error", null);
            return;
        }
        // A null or empty configured id skips SDK start-up, and later per-format requests then
        // depend on whatever instance the SDK returns for the activity.
        boolean shouldInit = !(sdk == null || sdk.isEmpty());
        if (shouldInit) {
            AppLovinSdkSettings settings = new AppLovinSdkSettings();
            final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(sdk, settings, context);
            appLovinSdk.initializeSdk();
        }
    }

    /**
     * The only gate is the class check, so any request passes whenever the SDK is on the
     * classpath, whatever the parameters or settings.
     */
    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters requestParameters, AdRequestSettings adRequestSettings) {
        if (!ClassAvailability.isAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.log(false, Log.ERROR, Logger.tag("AppLovinImp"), "applovin imp error", null);
            return false;
        }
        return true;
    }

    /**
     * Unlike the request check, a failed show check also files a show-error report against the
     * activity.
     */
    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        if (!ClassAvailability.isAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger.log(false, Log.ERROR, Logger.tag("AppLovinImp"), "applovin imp error", null);
            ShowErrorReporter.report(activity, "applovin imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override
    public void registerInterstitial(String zoneId) {
        AppLovinInterstitialAdapter adapter = new AppLovinInterstitialAdapter();
        // With no adapters collection, the new adapter is discarded and the zone stays
        // unregistered.
        if (adapters != null) {
            adapters.put(zoneId, adapter);
        }
    }

    @Override
    public void registerRewardedVideo(String zoneId) {
        AppLovinRewardedVideoAdapter adapter = new AppLovinRewardedVideoAdapter();
        if (adapters != null) {
            adapters.put(zoneId, adapter);
        }
    }

    @Override
    public void registerStandardBanner(String zoneId) {
        AppLovinStandardBannerAdapter adapter = new AppLovinStandardBannerAdapter();
        if (adapters != null) {
            adapters.put(zoneId, adapter);
        }
    }
}
