/*
 * Adapts Unity Ads banners to the ad-network base class. loadBanner stores the request callback,
 * clears the requested flag and posts a DispatchRunnable carrying this adapter and the request
 * params. showBanner checks the stored response and posts a MainTask to display it. Show errors go
 * to the show callback, and request failures come back through reportError. clearContainer empties
 * the host view and destroys the Unity banner view.
 */
package app.unity.ads;

import ads.BannerAdNetwork;

import android.util.Log;
import android.view.ViewGroup;

import app.database.DispatchRunnable;

import com.zenlavio.console.activity.main.MainTask;

import messages.AdMessages;

import adlisteners.AdListener2;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.AppHelpers;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import adnetwork.AdNetworkCallback;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkRequestCallback;
import adnetwork.AdResponse;

/**
 * Unity Ads banner adapter; loading and showing are handed to AppHelpers.post as runnables built from this
 * adapter.
 */
public class UnityBannerAdapter extends BannerAdNetwork {

    @Override
    public void loadBanner(StandardBannerAdRequestParams standardBannerAdRequestParams, AdNetworkRequestCallback adNetworkRequestCallback) {
        // The callback is stored before the runnable is posted, so it is already in place when the
        // posted work reports back, for example through reportError.
        requestCallback = adNetworkRequestCallback;
        requested = false;
        Logger.log(false, Log.DEBUG, Logger.tag("UnityAdsStandardBanner"), "requestStandardBannerAd() Called.", null);
        AppHelpers.post(new DispatchRunnable(this, standardBannerAdRequestParams));
    }

    @Override
    public void showBanner(AdNetworkStandardShowParams params) {
        super.showBanner(params);
        Logger.log(false, Log.DEBUG, Logger.tag("UnityAdsStandardBanner"), "showStandardBannerAd() Called.", null);
        // Any other response type, null included, fails instanceof here, so the show ends with an
        // error instead of a ClassCastException at the cast below.
        if (!(params.getAdResponse() instanceof BannerAdResponse)) {
            Logger.log(false, Log.DEBUG, Logger.tag("UnityAdsStandardBanner"), AdMessages.appendNetwork(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of ")), null);
            AdNetworkError2 error = new AdNetworkError2(
                    params.getAdNetworkZoneId(),
                    AdNetworkEnum.UNITY_ADS,
                    AdMessages.appendNetwork(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of "))
            );
            AdNetworkCallback showCallback = this.callback;
            // With no show callback set, the error is only logged; a callback that is set is
            // assumed to implement AdListener2.
            if (showCallback != null) {
                ((AdListener2) showCallback).onError(error);
            }
            return;
        }
        BannerAdResponse responseUnity = (BannerAdResponse) params.getAdResponse();
        // A response whose banner view was never filled can't be displayed, so it takes the same
        // error path and returns before anything is posted.
        if (responseUnity.bannerView == null) {
            Logger.log(false, Log.DEBUG, Logger.tag("UnityAdsStandardBanner"), "The Ad Is Null to Show!", null);
            AdNetworkError2 error = new AdNetworkError2(
                    params.getAdNetworkZoneId(),
                    AdNetworkEnum.UNITY_ADS,
                    "The Ad Is Null to Show!"
            );
            AdNetworkCallback showCallback = this.callback;
            if (showCallback != null) {
                ((AdListener2) showCallback).onError(error);
            }
            return;
        }

        // The display work receives the already checked response alongside the params, so it
        // doesn't repeat the type check.
        AppHelpers.post(new MainTask(this, params, responseUnity));

    }

    /** A banner request that can't be made: reported as the request's failure. */
    public void reportError(AdNetworkError2 error) {
        onRequestFailed(error);
    }

    @Override
    public void clearContainer(AdResponse adResponse, ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
        // The container is emptied for any response, but the banner view is destroyed only when
        // the response is a Unity BannerAdResponse.
        if (adResponse instanceof BannerAdResponse) {
            ((BannerAdResponse) adResponse).bannerView.destroy();
        }
    }
}
