/*
 * Serves Unity Ads rewarded videos. onRequestAd checks the zone's placement with UnityAds.isReady
 * and getPlacementState. It then reports either success, with a BannerAdResponse holding the zone
 * id, or failure, with the state name as the message. updateShowCallback accepts only that kind of
 * response. It registers a new UnityRewardedListener built from this adapter and the show params,
 * then posts a CallbackRunnable to play the ad. A request must therefore succeed before a show can
 * go ahead.
 */
package app.unity.ads;

import ad.network.adapter.AdNetworkAdapter;

import android.util.Log;

import app.database.CallbackRunnable;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import messages.AdMessages;

import adlisteners.AdListener2;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.AppHelpers;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import adnetwork.AdNetworkCallback;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkRequestCallback;

public class UnityRewardedVideoAdapter extends AdNetworkAdapter {

    /**
     * Reassigned on every show to the listener just added to UnityAds.
     */
    public IUnityAdsListener adsListener;

    @Override
    public void onRequestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkRequestCallback adNetworkRequestCallback) {
        // Stored first so that onRequestFailed and onRequestSucceeded below report to this
        // request's callback.
        requestCallback = adNetworkRequestCallback;

        Logger.log(false, Log.DEBUG, Logger.tag("UnityRewardedVideo"), "requestRewardedVideoAd() Called.", null);

        // A placement that isn't ready fails immediately with a fixed message, and no load is
        // attempted.
        if (!UnityAds.isReady(generalAdRequestParams.getAdNetworkZoneId())) {
            Logger.log(false, Log.ERROR, Logger.tag("UnityRewardedVideo"), "Placement is not ready!", null);
            onRequestFailed(new AdNetworkError2(
                    generalAdRequestParams.getAdNetworkZoneId(),
                    AdNetworkEnum.UNITY_ADS,
                    "Placement is not ready!"
            ));
            return;
        }

        // Any state other than READY, say NO_FILL, becomes both the logged text and the error
        // message through name().
        UnityAds.PlacementState placementState = UnityAds.getPlacementState(generalAdRequestParams.getAdNetworkZoneId());
        if (placementState.equals(UnityAds.PlacementState.READY)) {
            // The response holds only the zone id, and the ad itself stays inside UnityAds.
            onRequestSucceeded(new BannerAdResponse(generalAdRequestParams.getAdNetworkZoneId()));

        } else {
            Logger.log(false, Log.ERROR, Logger.tag("UnityRewardedVideo"), " " + placementState.name(), null);
            onRequestFailed(new AdNetworkError2(
                    generalAdRequestParams.getAdNetworkZoneId(),
                    AdNetworkEnum.UNITY_ADS,
                    placementState.name()
            ));
        }
    }

    @Override
    public void updateShowCallback(AdNetworkShowParams params) {
        // The base call runs first, before this.callback is read on the error path below.
        super.updateShowCallback(params);
        Logger.log(false, Log.DEBUG, Logger.tag("UnityRewardedVideo"), "showRewardedVideoAd() Called.", null);
        // A wrong or null response type is rejected before the cast, in the same way as in the
        // banner adapter.
        if (!(params.getAdResponse() instanceof BannerAdResponse)) {
            Logger.log(false, Log.DEBUG,
                    Logger.tag("UnityRewardedVideo"),
                    AdMessages.appendNetwork(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of ")),
                    null
            );
            AdNetworkError2 error = new AdNetworkError2(
                    params.getAdNetworkZoneId(),
                    AdNetworkEnum.UNITY_ADS,
                    AdMessages.appendNetwork(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of "))
            );
            AdNetworkCallback showCallback = this.callback;
            if (showCallback != null) {
                ((AdListener2) showCallback).onError(error);
            }
            return;
        }

        BannerAdResponse unityBannerAdResponse = (BannerAdResponse) params.getAdResponse();
        adsListener = new UnityRewardedListener(
                this,
                params
        );

        // The listener is added before playback is posted, so events from this show can reach it.
        UnityAds.addListener(adsListener);

        AppHelpers.post(new CallbackRunnable(unityBannerAdResponse, params));

    }
}
