/*
 * Adapts Chartboost interstitials to the adapter base through Chartboost's single global delegate.
 * The constructor builds a delegate that turns cache, load failure, display, click and dismiss
 * events into the base class's callbacks, and installs it. requestAd installs the delegate again
 * and asks Chartboost to cache an interstitial for the zone, whose result comes back only through
 * that delegate. showAd checks that Chartboost has the interstitial cached, rebuilds the delegate
 * if the global one is not this adapter's, and posts an AdShowTask with type 0. The static
 * showInterstitial shows what Chartboost has cached for the zone.
 */
package ir.tapsell.plus.chartboost;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.TaskRunner;

import adlisteners.AdListener2;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdResponse;
import adnetwork.AdNetworkRequestCallback;
import task.AdShowTask;
import adnetwork.AdNetworkAdapterBase;

/**
 * Chartboost interstitial adapter. Chartboost keeps one global delegate, so this adapter installs
 * its own on construction and again before requesting and showing.
 */
public class ChartboostInterstitial extends AdNetworkAdapterBase {

    /**
     * Replaced with a new object by each setupDelegate call; the global delegate is compared
     * against it in showAd.
     */
    public ChartboostDelegate delegate;

    @Override
    public void requestAd(GeneralAdRequestParams requestParams, AdNetworkRequestCallback networkRequestCallback) {
        this.requestCallback = networkRequestCallback;
        Logger.log(false, 3, Logger.tag("ChartboostInterstitial"), "requestInterstitialAd() Called.", null);
        // Installed before caching, so the cache result reaches this adapter's delegate and not
        // another adapter's.
        Chartboost.setDelegate(delegate);
        Chartboost.cacheInterstitial(requestParams.getAdNetworkZoneId());
    }

    @Override
    public void showAd(AdNetworkShowParams networkShowParams) {
        super.showAd(networkShowParams);
        Logger.log(false, 3, Logger.tag("ChartboostInterstitial"), "showInterstitialAd() Called.", null);
        // Chartboost's own cache decides readiness; the response passed in is not checked here.
        if (!Chartboost.hasInterstitial(networkShowParams.getAdNetworkZoneId())) {
            Logger.log(false, 6, Logger.tag("ChartboostInterstitial"), "Ad is not ready", null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.CHARTBOOST, "Ad is not ready");
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        } else {
            // If another adapter's delegate is installed, a fresh delegate is built and made
            // global before the show.
            if (!Chartboost.getDelegate().equals(delegate)) {
                setupDelegate();
            }
            // 0 selects the interstitial show path
            TaskRunner.post(new AdShowTask(networkShowParams, 0));
        }
    }

    public ChartboostInterstitial() {
        super();
        // The delegate exists and is global from construction on, so requestAd never installs a
        // null one.
        setupDelegate();
    }

    public final void setupDelegate() {
        delegate = new ChartboostDelegate() {
            @Override
            public void didDisplayInterstitial(String location) {
                onAdOpened(new AdNetworkSuccess(location));
            }

            @Override
            public void didCacheInterstitial(String location) {
                // A plain AdResponse holding the location, which Chartboost passes as the zone id.
                onRequestSucceeded(new AdResponse(location));
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                // The failure message is the name of the impression error constant.
                onRequestFailed(new AdNetworkError2(location, AdNetworkEnum.CHARTBOOST, error.name()));
            }

            @Override
            public void didClickInterstitial(String location) {
                onAdClicked(new AdNetworkSuccess(location));
            }


            @Override
            public void didDismissInterstitial(String location) {
                onAdClosed(new AdNetworkSuccess(location));
            }

        };
        // Installing here makes this the delegate for every Chartboost event, whatever the adapter
        // that caused it.
        Chartboost.setDelegate(delegate);
    }

    /**
     * Static and stateless: it shows whatever Chartboost has cached for the zone id in the params.
     */
    public static void showInterstitial(AdNetworkShowParams networkShowParams) {
        Chartboost.showInterstitial(networkShowParams.getAdNetworkZoneId());
    }

}
