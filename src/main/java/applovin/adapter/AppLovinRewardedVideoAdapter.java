/*
 * Adapts AppLovin incentivized (rewarded) video ads to the shared adapter flow. onRequestAd checks
 * the SDK and creates an AppLovinIncentivizedInterstitial for the zone id. It then posts a
 * DispatchRunnable that preloads it, and on load it wraps the same incentivized object, not the
 * delivered AppLovinAd, in an AppLovinAdResponse. updateShowCallback checks the SDK, the response
 * type and the wrapped incentivized ad, then builds reward, playback and display listeners. It
 * posts a ConsumeRunnable only when the ad reports it is ready. Reward verification becomes
 * onAdRewarded, while a failed validation request reaches the show callback as an error.
 */
package applovin.adapter;

import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.AppHelpers;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import java.util.Map;

import ad.network.adapter.AdNetworkAdapter;
import billing.ConsumeRunnable;
import app.database.DispatchRunnable;
import messages.AdMessages;
import adlisteners.AdListener2;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdNetworkRequestCallback;
import com.zenlavio.console.activity.main.RewardedClickListener;

public class AppLovinRewardedVideoAdapter extends AdNetworkAdapter {


    @Override
    public void onRequestAd(final GeneralAdRequestParams params, AdNetworkRequestCallback callback) {
        final AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        final String AppLovinRewardedVideo_tag = "AppLovinRewardedVideo";
        // Stored before the SDK check, so the early failure below runs with this request's
        // callback already set.
        requestCallback = callback;
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinRewardedVideo_tag), "requestRewardedVideoAd", null);

        final AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());
        if (sdk == null) {
            Logger.log(false, Log.ERROR, Logger.tag(AppLovinRewardedVideo_tag), "sdk not initialized", null);
            onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), adNetworkEnum, "sdk not initialized"));
            return;
        }
        // Created outside the listener so the load listener can capture it; the zone id given to
        // AppLovin is the same value used to tag results.
        final AppLovinIncentivizedInterstitial incentivizedAd = AppLovinIncentivizedInterstitial.create(params.getAdNetworkZoneId(), sdk);

        final AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Logger.log(false, Log.DEBUG, Logger.tag(AppLovinRewardedVideo_tag), "onRewardedVideoAdLoaded", null);
                // The ad argument is ignored. The response keeps the incentivized object, which
                // updateShowCallback later reads and checks for readiness.
                onRequestSucceeded(new AppLovinAdResponse(incentivizedAd, params.getAdNetworkZoneId()));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Logger.log(false, Log.ERROR, Logger.tag(AppLovinRewardedVideo_tag), "onRewardedVideoAdFailedToLoad " + errorCode, null);
                // Same error shape as the SDK check, but it carries AppLovin's error code.
                onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "onRewardedVideoAdFailedToLoad"));
            }
        };
        // The preload runs in a posted DispatchRunnable holding the object and listener, and
        // results arrive only through the listener after this method returns.
        AppHelpers.post(new DispatchRunnable(incentivizedAd, appLovinAdLoadListener));
    }

    @Override
    public void updateShowCallback(AdNetworkShowParams adNetworkShowParams) {
        // The base update runs first; callback, null-checked before each use below, is cast to
        // AdListener2 to report errors.
        super.updateShowCallback(adNetworkShowParams);
        final AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        final String Tag = "AppLovinRewardedVideo";

        Logger.log(false, Log.DEBUG, Logger.tag(Tag), "showRewardedVideoAd() Called.", null);
        AppLovinSdk sdk = AppLovinSdk.getInstance(adNetworkShowParams.getActivity());
        // Each failed guard logs, reports an AdNetworkError2 for the zone when callback is set,
        // and returns before any listener is built.
        if (sdk == null) {
            Logger.log(false, Log.ERROR, Logger.tag(Tag), "sdk not initialized", null);
            AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum, "sdk not initialized");
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
            return;
        }

        // A null response also fails instanceof and takes this branch.
        if (!(adNetworkShowParams.getAdResponse() instanceof AppLovinAdResponse)) {
            StringBuilder sb = new StringBuilder();
            sb.append("The Ad Response Is Not Instance of ");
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
        // Reads the incentivized field set by onRequestAd, not the ad field the interstitial
        // adapter uses.
        final AppLovinIncentivizedInterstitial appLovinAdLoadListenerIncentivizedAd = adResponse.incentivizedAd;

        if (appLovinAdLoadListenerIncentivizedAd == null) {
            Logger.log(false, Log.DEBUG, Logger.tag(Tag), "The Ad Is Null to Show!", null);

            AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum,
                    "The Ad Is Null to Show!");
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
            return;
        }
        // Only userRewardVerified grants a reward. Declined, over-quota and rejected outcomes are
        // just logged, so the caller sees neither a reward nor an error for them.
        final AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "User declined to view ad", null);
            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map response) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Reward validation request exceeded quota with response: " + response, null);
            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map response) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Reward validation request was rejected with response: " + response, null);
            }

            @Override
            public void userRewardVerified(AppLovinAd ad, Map response) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "userRewardVerified", null);
                onAdRewarded(new AdNetworkSuccess(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Reward validation request failed with error code: " + responseCode, null);
                // A failed validation request, unlike a rejected one, is reported as an error
                // carrying AppLovin's response code.
                AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, responseCode, "validationRequestFailed");
                if (callback != null) {
                    ((AdListener2) callback).onError(error);
                }
            }
        };

        // Video start and end are only logged; the two extra playback values passed on end are not
        // used.
        final AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Video Started", null);
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Video Ended", null);
            }
        };

        // Opened and closed events carry only the zone id, as in the interstitial adapter.
        final AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Ad Displayed", null);
                onAdOpened(new AdNetworkSuccess(adNetworkShowParams.getAdNetworkZoneId()));
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                Logger.log(false, Log.DEBUG, Logger.tag(Tag), "Ad Dismissed", null);
                onAdClosed(new AdNetworkSuccess(adNetworkShowParams.getAdNetworkZoneId()));
            }
        };
        // A shared click listener instance is passed through rather than one built here.
        final RewardedClickListener clickListener = RewardedClickListener.INSTANCE;
        // Readiness is checked before posting; a response that is not ready to display is reported
        // as an error instead of being shown.
        if (appLovinAdLoadListenerIncentivizedAd.isAdReadyToDisplay()) {
            // The posted ConsumeRunnable receives the response and all four listeners, so each
            // listener has to exist before this point.
            AppHelpers.post(new ConsumeRunnable(adResponse, rewardListener, videoPlaybackListener, displayListener, clickListener));
        } else {

            Logger.log(false, Log.ERROR, Logger.tag(Tag), "Ad is not ready to display.", null);

            AdNetworkError2 error = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), adNetworkEnum,
                    "Ad is not ready to display.");
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        }
    }

}
