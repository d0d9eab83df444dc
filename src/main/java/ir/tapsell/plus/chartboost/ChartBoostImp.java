/*
 * Network-level entry point for Chartboost. The constructor tags the adapter as CHARTBOOST and
 * starts the Chartboost SDK with the app id and signature from AdConfig. Each SDK-facing method
 * first checks that both the Google advertising-id client class and the Chartboost class are
 * present, and logs an error instead of calling the SDK when either is missing. canRequestAd and
 * canShowAd expose that same check as a yes/no gate, and canShowAd also reports the failure.
 * registerInterstitial and registerRewardedVideo create a per-zone ad object and store it in the
 * inherited adapters map under the zone id.
 */
package ir.tapsell.plus.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Privacy.model.GDPR;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.ClassAvailability;

import adnetwork.AdRequestSettings;
import adnetwork.NetworkAdapter;
import config.AdConfig;
import report.ShowErrorReporter;

public class ChartBoostImp extends NetworkAdapter {

    /**
     * The network tag is set before initialisation, so it is in place even when the class check
     * fails and the SDK is never started.
     */
    public ChartBoostImp(Context context) {
        this.adNetwork = AdNetworkEnum.CHARTBOOST;
        String appId = AdConfig.instance().settings.chartBoostId;
        String appSignature = AdConfig.instance().settings.chartBoostSig;
        initChartboost(context, appId, appSignature);
    }

    /**
     * Both classes must be loadable; if either is absent, only an error is logged and Chartboost
     * is not started.
     */
    public final void initChartboost(Context context, String appId, String appSignature) {
        if (ClassAvailability.isAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                && ClassAvailability.isAvailable("com.chartboost.sdk.Chartboost")) {
            Logger.log(false, 3, Logger.tag("ChartBoostImp"), "initialize", null);
            // Starting the SDK comes before enableLogging, so the logging level is applied to an
            // already started SDK.
            Chartboost.startWithAppId(context, appId, appSignature);
            enableLogging();
        } else {
            Logger.log(false, 6, Logger.tag("ChartBoostImp"), "chartboost imp error", null);
        }
    }

    /**
     * Static, so consent can be set without an instance; true maps to BEHAVIORAL consent and false
     * to NON_BEHAVIORAL.
     */
    public static void setDataUseConsent(Context context, final boolean b) {
        if (ClassAvailability.isAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                && ClassAvailability.isAvailable("com.chartboost.sdk.Chartboost")) {
            Chartboost.addDataUseConsent(context,
                    b ? new GDPR(GDPR.GDPR_CONSENT.BEHAVIORAL) :
                            new GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL));
        } else {
            Logger.log(false, 6, Logger.tag("ChartBoostImp"), "chartboost imp error", null);
        }
    }

    /**
     * Full SDK logging is switched on only when Logger.debug is set; otherwise the SDK's logging
     * level is left unchanged.
     */
    public final void enableLogging() {
        if ((Logger.debug)) Chartboost.setLoggingLevel(CBLogging.Level.ALL);
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters requestParams, AdRequestSettings requestSettings) {
        // The request and settings arguments are ignored; the answer depends only on whether both
        // classes are present.
        if (!ClassAvailability.isAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                || !ClassAvailability.isAvailable("com.chartboost.sdk.Chartboost")) {
            Logger.log(false, 6, Logger.tag("ChartBoostImp"), "chartboost imp error", null);
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity context, ShowParameter showParameter) {
        if (!ClassAvailability.isAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                || !ClassAvailability.isAvailable("com.chartboost.sdk.Chartboost")) {
            Logger.log(false, 6, Logger.tag("ChartBoostImp"), "chartboost imp error", null);
            // Unlike canRequestAd, a failed show check is also sent to ShowErrorReporter with the
            // PLUS_SHOW_ERROR tag.
            ShowErrorReporter.report(context, "chartboost imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }


    @Override
    public void registerInterstitial(String adNetworkRequestZoneId) {
        // The constructor of the new object installs its delegate with Chartboost immediately,
        // even if adapters turns out to be null and the object is not stored.
        ChartboostInterstitial chartboostInterstitial = new ChartboostInterstitial();
        // When the map is missing, registration is skipped silently; an existing entry for the
        // same zone id is replaced.
        if (adapters != null) {
            adapters.put(adNetworkRequestZoneId, chartboostInterstitial);
        }
    }

    @Override
    public void registerRewardedVideo(String adNetworkRequestZoneId) {
        ChartboostRewardedVideo chartboostRewardedVideo = new ChartboostRewardedVideo();
        if (adapters != null) {
            adapters.put(adNetworkRequestZoneId, chartboostRewardedVideo);
        }
    }
}
