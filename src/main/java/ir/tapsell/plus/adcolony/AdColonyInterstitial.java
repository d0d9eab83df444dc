/*
 * Adapts AdColony interstitial ads to the adapter base class. requestAd configures the AdColony
 * SDK with the shared app id and optional GDPR consent, then asks for an interstitial for the
 * zone. The listener keeps the filled ad and turns each SDK event into the base class's
 * request-succeeded, request-failed, opened, closed, expired or clicked callback. showAd plays the
 * kept ad only when it is given an AdColonyAdResponse and a fill has arrived, so a request must
 * succeed before anything can be shown.
 */
package ir.tapsell.plus.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import adlisteners.AdListener2;
import response.AdColonyAdResponse;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkRequestCallback;
import messages.AdMessages;
import config.AdConfig;
import adnetwork.AdNetworkAdapterBase;
import adnetwork.AdNetworkSuccess;

public class AdColonyInterstitial extends AdNetworkAdapterBase {

    /**
     * Set only in onRequestFilled, so it stays null until a fill arrives; a later fill replaces
     * it.
     */
    private com.adcolony.sdk.AdColonyInterstitial interstitialAd;

    @Override
    public void requestAd(GeneralAdRequestParams requestParams, AdNetworkRequestCallback networkRequestCallback) {
        // Stored before the SDK call, so the callback is in place before any listener method can
        // report a result.
        requestCallback = networkRequestCallback;
        Logger.log(false, 3, Logger.tag("AdColonyInterstitial"), "requestInterstitialAd() Called.", null);
        AdColonyAppOptions options = new AdColonyAppOptions();
        // When the shared config requires GDPR, the SDK is told the framework applies and is given
        // a fixed consent string; otherwise the options stay at their defaults.
        if (AdConfig.instance().gdprRequired) {
            options.setPrivacyFrameworkRequired("GDPR", true)
                    .setPrivacyConsentString("GDPR", "1");
        }
        // The SDK is configured again on every request, with this request's activity and zone id,
        // before the interstitial is asked for.
        AdColony.configure(requestParams.getActivity(), options, AdConfig.instance().settings.adColonyId, requestParams.getAdNetworkZoneId());
        AdColony.requestInterstitial(requestParams.getAdNetworkZoneId(), new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(com.adcolony.sdk.AdColonyInterstitial ad) {
                interstitialAd = ad;
                // The response carries only the zone id; the ad itself stays in interstitialAd for
                // showAd to use.
                onRequestSucceeded(new AdColonyAdResponse(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                AdNetworkError2 networkError =
                        new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "Request not filled!");
                // A no-fill becomes a request failure with a fixed message and leaves
                // interstitialAd unchanged.
                onRequestFailed(networkError);
            }

            @Override
            public void onOpened(com.adcolony.sdk.AdColonyInterstitial ad) {
                onAdOpened(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onClosed(com.adcolony.sdk.AdColonyInterstitial ad) {
                onAdClosed(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onExpiring(com.adcolony.sdk.AdColonyInterstitial ad) {
                // Expiry is reported as its own event, and interstitialAd is not cleared here, so
                // a later showAd still finds a non-null ad.
                onAdExpired(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onLeftApplication(com.adcolony.sdk.AdColonyInterstitial ad) {
                // Leaving the application is reported as a click.
                onAdClicked(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
            }
        });
    }

    @Override
    public void showAd(AdNetworkShowParams networkShowParams) {
        super.showAd(networkShowParams);
        Logger.log(false, 3, Logger.tag("AdColonyInterstitial"), "showInterstitialAd() Called.", null);
        // Any other response type is rejected, even when interstitialAd is set.
        if (networkShowParams.getAdResponse() instanceof AdColonyAdResponse) {
            if (interstitialAd != null) {
                interstitialAd.show();
                return;
            }
            // With no filled ad stored, showing reports an error.
            Logger.log(false, 3, Logger.tag("AdColonyInterstitial"), "The Ad Is Null to Show!", null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "The Ad Is Null to Show!");
            // With no show callback set, the error is only logged; the cast requires that the
            // callback is an AdListener2.
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        } else {
            // The same message is built again for the error below, so the log and the error carry
            // the same text.
            String noAdResponseErrorMessage = AdMessages.appendNetwork(AdNetworkEnum.AD_COLONY, new StringBuilder("The Ad Response Is Not Instance of "));
            Logger.log(false, 3, Logger.tag("AdColonyInterstitial"), noAdResponseErrorMessage, null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, AdMessages.appendNetwork(AdNetworkEnum.AD_COLONY, new StringBuilder("The Ad Response Is Not Instance of ")));
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        }
    }

}
