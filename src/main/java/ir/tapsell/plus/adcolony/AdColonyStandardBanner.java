/*
 * Adapts AdColony banner views to the banner base class. loadBanner stores the request callback,
 * clears the requested flag and posts a CallbackRunnable; the request itself happens in
 * requestBannerAd, reached through the static requestBanner. requestBannerAd maps the requested
 * banner type to an AdColony size, fails at once for an unsupported size, and otherwise configures
 * the SDK and requests a view whose events feed the base class's callbacks. The filled view is
 * kept in adView; showBanner adds it to the caller's container, and clearContainer empties the
 * container and destroys the kept view.
 */
package ir.tapsell.plus.adcolony;

import app.database.CallbackRunnable;

import android.view.ViewGroup;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyZone;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.plus.TaskRunner;

import adlisteners.AdListener2;
import response.AdColonyAdResponse;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdNetworkRequestCallback;
import adnetwork.AdResponse;
import messages.AdMessages;
import mapper.BannerSizeMapper;
import config.AdConfig;
import ads.BannerAdNetwork;

public class AdColonyStandardBanner extends BannerAdNetwork {

    /**
     * Holds the filled banner from the fill until clearContainer destroys it and sets it back to
     * null.
     */
    private AdColonyAdView adView;

    private void requestBannerAd(final StandardBannerAdRequestParams requestParams) {
        // A null size means the Tapsell Plus banner type has no AdColony size, which takes the
        // failure branch below.
        AdColonyAdSize adSize = BannerSizeMapper.map(requestParams.getTapsellPlusBannerType());
        if (adSize != null) {
            AdColonyAppOptions options = new AdColonyAppOptions();
            // GDPR consent is set only when the shared config requires it, with a fixed consent
            // string.
            if (AdConfig.instance().gdprRequired) {
                options.setPrivacyFrameworkRequired("GDPR", true)
                        .setPrivacyConsentString("GDPR", "1");
            }
            // Configuration happens only for a supported size, and always before the view is
            // requested.
            AdColony.configure(requestParams.getActivity(), options, AdConfig.instance().settings.adColonyId, requestParams.getAdNetworkZoneId());
            AdColonyAdViewListener adViewListener = new AdColonyAdViewListener() {
                @Override
                public void onRequestFilled(AdColonyAdView ad) {
                    // Written through the outer instance so that showBanner and clearContainer see
                    // the same view.
                    AdColonyStandardBanner.this.adView = ad;
                    // The response carries only the zone id; the view itself stays in adView.
                    AdColonyStandardBanner.this.onRequestSucceeded(new AdColonyAdResponse(requestParams.getAdNetworkZoneId()));
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    AdNetworkError2 adNetworkError = new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "Request not filled!");
                    // A no-fill becomes a request failure with a fixed message and leaves any
                    // earlier adView in place.
                    AdColonyStandardBanner.this.onRequestFailed(adNetworkError);
                }

                @Override
                public void onClicked(AdColonyAdView ad) {
                    AdColonyStandardBanner.this.onAdClicked(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
                }

                @Override
                public void onOpened(AdColonyAdView ad) {
                    AdColonyStandardBanner.this.onAdOpened(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
                }

                @Override
                public void onClosed(AdColonyAdView ad) {
                    AdColonyStandardBanner.this.onAdClosed(new AdNetworkSuccess(requestParams.getAdNetworkZoneId()));
                }
            };
            // Results arrive only through adViewListener, after this call returns.
            AdColony.requestAdView(requestParams.getAdNetworkZoneId(), adViewListener, adSize);
        } else {
            // Logged at level 6, above the level 3 of the other log lines, and no SDK call is made
            // for this size.
            Logger.log(false, 6, Logger.tag("AdColonyStandardBanner"), "This Banner Size is not Valid for AdColony!", null);
            AdNetworkError2 adNetworkError = new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "This Banner Size is not Valid for AdColony!");
            onRequestFailed(adNetworkError);
        }
    }

    @Override
    public void loadBanner(StandardBannerAdRequestParams requestParams, AdNetworkRequestCallback networkRequestCallback) {
        // Stored before posting, so the deferred request can report its result through it.
        requestCallback = networkRequestCallback;
        this.requested = false;
        // The request runs later as a posted task, not inside this call.
        TaskRunner.post(new CallbackRunnable(this, requestParams));
    }

    @Override
    public void showBanner(AdNetworkStandardShowParams networkShowParams) {
        super.showBanner(networkShowParams);
        Logger.log(false, 3, Logger.tag("AdColonyStandardBanner"), "showStandardBannerAd() Called.", null);
        if (networkShowParams.getAdResponse() instanceof AdColonyAdResponse) {
            // A null view means no fill has arrived yet, or clearContainer has already destroyed
            // it.
            if (adView != null) {
                // The view stays in adView after being added, so clearContainer can destroy it
                // later.
                networkShowParams.getAdContainer().addView(adView);
                return;
            }
            // With no filled banner stored, showing reports an error.
            Logger.log(false, 3, Logger.tag("AdColonyStandardBanner"), "The Ad Is Null to Show!", null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, "The Ad Is Null to Show!");
            // With no callback set, the failure is only logged; a set callback must be an
            // AdListener2.
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        } else {
            // The message is built again below with the same arguments, so the log and the error
            // agree.
            String noAdResponseError = AdMessages.appendNetwork(AdNetworkEnum.AD_COLONY, new StringBuilder("The Ad Response Is Not Instance of "));
            Logger.log(false, 3, Logger.tag("AdColonyStandardBanner"), noAdResponseError, null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_COLONY, AdMessages.appendNetwork(AdNetworkEnum.AD_COLONY, new StringBuilder("The Ad Response Is Not Instance of ")));
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        }
    }

    @Override
    public void clearContainer(AdResponse adResponse, ViewGroup container) {
        // A null container is allowed; only the view cleanup below runs then.
        if (container != null) {
            container.removeAllViews();
        }
        // For any other response type, or when no view is kept, only the container is emptied.
        if (adResponse instanceof AdColonyAdResponse && adView != null) {
            // The response keeps no view, so the view kept by this adapter is destroyed.
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Static entry point that runs the banner request on the given adapter.
     */
    public static void requestBanner(AdColonyStandardBanner banner, StandardBannerAdRequestParams requestParams) {
        banner.requestBannerAd(requestParams);
    }
}
