/*
 * Connects AppLovin's interstitial format to the shared ad-network adapter flow. requestAd stores
 * the request callback and checks that an SDK instance exists for the activity. It then posts a
 * MainTask that loads an ad, and the load listener reports either success, with an
 * AppLovinAdResponse wrapping the loaded ad, or failure, with the SDK's error code. showAd checks
 * three things in order: the SDK, the response type and the wrapped ad. Each failed check goes to
 * the show callback when one is set; otherwise showAd builds a dialog, attaches display, click and
 * playback listeners, and posts an InterstitialShowTask to present it.
 */
package applovin.adapter;

import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.AppHelpers;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import messages.AdMessages;
import adlisteners.AdListener2;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdNetworkRequestCallback;
import adnetwork.AdNetworkAdapterBase;
import com.zenlavio.console.activity.main.InterstitialClickListener;
import com.zenlavio.console.activity.main.MainTask;
import display.InterstitialShowTask;

public class AppLovinInterstitialAdapter extends AdNetworkAdapterBase {

    @Override
    public void requestAd(final GeneralAdRequestParams params, AdNetworkRequestCallback callback) {
        final AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        final String AppLovinInterstitial_tag = "AppLovinInterstitial";
        // Assigned before the SDK check, so even the early failure path runs with this request's
        // callback already in place.
        requestCallback = callback;
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinInterstitial_tag), "requestInterstitialAd() Called.", null);

        final AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());
        // A null SDK for this activity ends the request at once with a fixed "sdk not initialized"
        // error, and no load is attempted.
        if (sdk == null) {
            Logger.log(false, Log.ERROR, Logger.tag(AppLovinInterstitial_tag), "sdk not initialized", null);
            onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), adNetworkEnum, "sdk not initialized"));
            return;
        }
        // Both callbacks tag their result with the zone id from params; the failure path also
        // carries AppLovin's integer error code.
        final AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Logger.log(false, Log.DEBUG, Logger.tag(AppLovinInterstitial_tag), "onInterstitialLoaded", null);
                // The raw AppLovinAd is wrapped so that showAd can later recognise it by type and
                // read its ad field.
                onRequestSucceeded(new AppLovinAdResponse(ad, params.getAdNetworkZoneId()));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Logger.log(false, Log.ERROR, Logger.tag(AppLovinInterstitial_tag), "onInterstitialFailedToLoad " + errorCode, null);
                onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), adNetworkEnum, errorCode, "onInterstitialFailedToLoad"));
            }
        };
        // Loading happens in the posted MainTask, which gets the SDK, params and listener. This
        // method returns before any result arrives, so results reach the caller only through the
        // listener.
        AppHelpers.post(new MainTask(sdk, params, appLovinAdLoadListener));
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        // The base showAd runs first; the callback field used by the error branches below is
        // null-checked before each use.
        super.showAd(adNetworkShowParams);
        final AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        final String Tag = "AppLovinInterstitial";
        Logger.log(false, Log.DEBUG, Logger.tag(Tag),
                "showInterstitialAd() Called.", null);
        AppLovinSdk sdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());

        // Each failed check below logs, builds an AdNetworkError2 for the zone, passes it to
        // callback cast to AdListener2 when callback is set, and returns without showing anything.
        if (sdk == null) {
            Logger.log(false, Log.ERROR, Logger.tag(Tag), "sdk not initialized", null);

            AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum,
                    "sdk not initialized");
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
            return;
        }

        // A response from another network fails instanceof and lands here, and so does a null
        // response.
        if (!(adNetworkShowParams.getAdResponse() instanceof AppLovinAdResponse)) {

            StringBuilder sb = new StringBuilder();
            sb.append("The Ad Response Is Not Instance of ");
            // The message is built twice, once for the log and once for the error, each from the
            // same prefix with the network appended by AdMessages.
            String Tag2 = AdMessages.appendNetwork(adNetworkEnum, sb);

            Logger.log(false, Log.DEBUG, Logger.tag(Tag), Tag2, null);
            AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum,
                    AdMessages.appendNetwork(adNetworkEnum, new StringBuilder().append("The Ad Response Is Not Instance of ")));
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
            return;
        }

        final AppLovinAdResponse adResponse = (AppLovinAdResponse) adNetworkShowParams.getAdResponse();

        // Only the wrapped ad field matters here; a response whose ad is null is rejected before
        // any dialog is created.
        if (adResponse.ad == null) {
            Logger.log(false, Log.DEBUG, Logger.tag(Tag), "The Ad Is Null to Show!", null);

            AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum,
                    "The Ad Is Null to Show!");
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
            return;
        }

        // A new dialog is built on every show call, bound to the activity from the show params
        // rather than the one used for loading.
        final AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, adNetworkShowParams.getActivity());

        final AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "onInterstitialDisplayed", null);
                // Displayed and hidden map to onAdOpened and onAdClosed, each carrying only the
                // zone id.
                onAdOpened(new AdNetworkSuccess(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "onInterstitialHidden", null);
                onAdClosed(new AdNetworkSuccess(adNetworkShowParams.getAdNetworkZoneId()));
            }
        };
        dialog.setAdDisplayListener(displayListener);

        // Clicks go to a shared INSTANCE rather than to a listener created per show like the
        // others.
        final AppLovinAdClickListener clickListener = InterstitialClickListener.INSTANCE;
        dialog.setAdClickListener(clickListener);

        // Playback start and end are only logged; percentViewed and fullyWatched are not
        // forwarded.
        AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "onInterstitialVideoPlaybackBegan", null);

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "onInterstitialVideoPlaybackEnded", null);

            }
        };
        dialog.setAdVideoPlaybackListener(videoPlaybackListener);

        // Presenting the ad is left to the posted task, which receives the configured dialog and
        // the response, so all listeners are attached before this post.
        final InterstitialShowTask task = new InterstitialShowTask(dialog, adResponse);
        AppHelpers.post(task);
    }
}
