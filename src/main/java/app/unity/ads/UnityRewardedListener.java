/*
 * Relays Unity Ads playback events for one show request to the rewarded video adapter. Start maps
 * to onAdOpened; finish maps to onAdRewarded, only for a completed rewarded-video ad, followed by
 * onAdClosed; errors go to the adapter's show callback. Finish and error both unregister
 * adapter.adsListener, so the listener registered for a show is removed once playback ends.
 */
package app.unity.ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import adlisteners.AdListener2;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import adnetwork.AdNetworkCallback;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;

public class UnityRewardedListener implements IUnityAdsListener {

    public final UnityRewardedVideoAdapter adapter;
    public final AdNetworkShowParams showParams;


    public UnityRewardedListener(UnityRewardedVideoAdapter adapter, AdNetworkShowParams showParams) {
        this.adapter = adapter;
        this.showParams = showParams;
    }

    @Override
    public void onUnityAdsReady(String zoneId) {
        Logger.log(false, Log.DEBUG, Logger.tag("UnityRewardedVideo"), "onUnityAdsReady", null);
    }

    @Override
    public void onUnityAdsStart(String zoneId) {
        Logger.log(
                false,
                Log.DEBUG,
                Logger.tag("UnityRewardedVideo"),
                "onAdStarted",
                null
        );
        adapter.onAdOpened(new AdNetworkSuccess(showParams.getAdNetworkZoneId()));
    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
        Logger.log(false, Log.DEBUG, Logger.tag("UnityRewardedVideo"), "onAdFinished", null);
        // Example: a skipped rewarded video, or a completed ad of another type, earns no reward
        // but is still closed.
        if (showParams.getAdType().equals(AdTypeEnum.REWARDED_VIDEO)
                && finishState.equals(UnityAds.FinishState.COMPLETED)) {
            // The reward uses the zone id from the callback, while open and close use the show
            // parameters' zone id.
            adapter.onAdRewarded(new AdNetworkSuccess(
                    zoneId
            ));
        }
        adapter.onAdClosed(
                new AdNetworkSuccess(
                        showParams.getAdNetworkZoneId()
                )
        );
        // Removes the adapter's current listener, which is this instance unless a later show has
        // replaced it.
        UnityAds.removeListener(adapter.adsListener);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Logger.log(false, Log.DEBUG, Logger.tag("UnityRewardedVideo"), "onUnityAdsError", null);
        AdNetworkError2 error = new AdNetworkError2(
                showParams.getAdNetworkZoneId(),
                AdNetworkEnum.TAPSELL,
                s
        );
        // The error goes to the adapter's show callback when one is set, and is otherwise only
        // logged.
        AdNetworkCallback showCallback = adapter.callback;
        if (showCallback != null) {
            ((AdListener2) showCallback).onError(error);
        }
        UnityAds.removeListener(adapter.adsListener);
    }
}
