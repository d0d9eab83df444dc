/*
 * Adapts AdColony rewarded video to the adapter base, using AdColony's interstitial request and
 * listener for it. onRequestAd only stores the callback, configures the SDK with the shared app id
 * and optional GDPR consent, and posts a DispatchRunnable holding this adapter and the params to
 * TaskRunner. The SDK request itself is made in requestInterstitial, which the static
 * loadInterstitial reaches. Its listener keeps the filled ad in rewardedAd and forwards each SDK
 * event to the base class's callbacks. showAd plays rewardedAd only for an AdColonyAdResponse
 * after a fill; otherwise it reports an error.
 */
package ir.tapsell.plus.adcolony;

import app.database.DispatchRunnable;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.TaskRunner;

import adlisteners.AdListener2;
import response.AdColonyAdResponse;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdNetworkRequestCallback;
import messages.AdMessages;
import config.AdConfig;
import ad.network.adapter.AdNetworkAdapter;

public class AdColonyRewardedVideo extends AdNetworkAdapter {

    /**
     * Written only by the listener in requestInterstitial; null until a fill, and replaced by each
     * later fill.
     */
    private com.adcolony.sdk.AdColonyInterstitial rewardedAd;

    @Override
    public void onRequestAd(GeneralAdRequestParams requestParams, AdNetworkRequestCallback networkRequestCallback) {
        // Set before the request is posted, so it is in place when the deferred request's listener
        // reports back.
        requestCallback = networkRequestCallback;
        Logger.log(false, 3, Logger.tag("AdColonyRewardedVideo"), "requestRewardedVideoAd() Called.", null);
        AdColonyAppOptions options = new AdColonyAppOptions();
        // Under GDPR the SDK gets the framework flag and a fixed consent string; otherwise default
        // options are used.
        if (AdConfig.instance().gdprRequired) {
            options.setPrivacyFrameworkRequired("GDPR", true)
                    .setPrivacyConsentString("GDPR", "1");
        }
        AdColony.configure(requestParams.getActivity(), options, AdConfig.instance().settings.adColonyId, requestParams.getAdNetworkZoneId());
        // The request is not made here; it runs later as a posted task, after this method returns.
        TaskRunner.post(new DispatchRunnable(this, requestParams));
    }

    @Override
    public void showAd(AdNetworkShowParams networkShowParams) {
        super.showAd(networkShowParams);
        Logger.log(false, 3, Logger.tag("AdColonyRewardedVideo"), "showRewardedVideoAd() Called.", null);
        if (networkShowParams.getAdResponse() instanceof AdColonyAdResponse) {
            // A null field means no fill has arrived, whether from a no-fill or because the posted
            // request has not finished.
            if (rewardedAd != null) {
                rewardedAd.show();
                return;
            }
            // With no filled ad stored, showing reports an error.
            Logger.log(false, 3, Logger.tag("AdColonyRewardedVideo"), "The Ad Is Null to Show!", null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "The Ad Is Null to Show!");
            // Without a show callback the failure is only logged; a set callback must be an
            // AdListener2.
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        } else {
            // Built twice with the same arguments, so the logged text and the error text match.
            String noAdResponseErrorMessage = AdMessages.appendNetwork(AdNetworkEnum.AD_COLONY, new StringBuilder("The Ad Response Is Not Instance of "));
            Logger.log(false, 3, Logger.tag("AdColonyRewardedVideo"), noAdResponseErrorMessage, null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, AdMessages.appendNetwork(AdNetworkEnum.AD_COLONY, new StringBuilder("The Ad Response Is Not Instance of ")));
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        }
    }

    /**
     * Static entry point that takes the adapter explicitly and starts its SDK request.
     */
    public static void loadInterstitial(AdColonyRewardedVideo rewardedVideo, GeneralAdRequestParams requestParams) {
        rewardedVideo.requestInterstitial(requestParams);
    }

    private void requestInterstitial(final GeneralAdRequestParams requestParams) {
        // Each call registers a new listener, and every listener writes to the same rewardedAd
        // field.
        AdColony.requestInterstitial(requestParams.getAdNetworkZoneId(), new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(com.adcolony.sdk.AdColonyInterstitial ad) {
                rewardedAd = ad;
                // Only the zone id goes into the response; showAd uses the kept ad, not the
                // response, to play.
                onRequestSucceeded(new AdColonyAdResponse(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                AdNetworkError2 networkError =
                        new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "Request not filled!");
                // A no-fill reports a request failure with a fixed message and does not touch
                // rewardedAd.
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
                // Expiry is forwarded, but rewardedAd keeps the reference.
                onAdExpired(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onLeftApplication(com.adcolony.sdk.AdColonyInterstitial ad) {
                // Leaving the application counts as a click.
                onAdClicked(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
            }
        });
    }
}
