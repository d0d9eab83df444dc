/*
 * Adapts Chartboost rewarded video to the adapter base, sharing Chartboost's single global
 * delegate. The constructor builds and installs a delegate that maps cache, load failure, display,
 * click and dismiss events for rewarded video onto the base class's callbacks. onRequestAd
 * installs it again and asks Chartboost to cache a rewarded video for the zone. showAd requires a
 * cached video, rebuilds the delegate if another one is global, and posts an AdShowTask with type
 * 1. The static showRewardedVideo shows the cached video for the zone.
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
import ad.network.adapter.AdNetworkAdapter;

public class ChartboostRewardedVideo extends AdNetworkAdapter {

    /**
     * A new object after each setupDelegate call; showAd compares the global delegate with it.
     */
    public ChartboostDelegate delegate;

    @Override
    public void onRequestAd(GeneralAdRequestParams requestParams, AdNetworkRequestCallback networkRequestCallback) {
        // Stored first so the delegate callbacks can report the cache result to it.
        this.requestCallback = networkRequestCallback;
        Logger.log(false, 3, Logger.tag("ChartboostRewardedVideo"), "requestRewardedVideoAd() Called.", null);
        // The load result arrives through the delegate's cache and fail callbacks, not here.
        // Another adapter may have replaced the global delegate, so install this one again.
        Chartboost.setDelegate(delegate);
        Chartboost.cacheRewardedVideo(requestParams.getAdNetworkZoneId());
    }

    @Override
    public void showAd(AdNetworkShowParams networkShowParams) {
        super.showAd(networkShowParams);
        Logger.log(false, 3, Logger.tag("ChartboostRewardedVideo"), "show", null);
        // Readiness comes from Chartboost's cache for this zone id; the response in the params is
        // not checked.
        if (!Chartboost.hasRewardedVideo(networkShowParams.getAdNetworkZoneId())) {
            Logger.log(false, 6, Logger.tag("ChartboostRewardedVideo"), "Ad is not ready", null);
            AdNetworkError2 error = new AdNetworkError2(networkShowParams.getAdNetworkZoneId(), AdNetworkEnum.CHARTBOOST, "Ad is not ready");
            // With no callback set, the failure is only logged; a set callback must be an
            // AdListener2.
            if (callback != null) {
                ((AdListener2) callback).onError(error);
            }
        } else {
            // When another adapter's delegate is global, a new one is built and installed before
            // the show is posted.
            if (!Chartboost.getDelegate().equals(delegate)) {
                setupDelegate();
            }
            // 1 selects the rewarded video show path
            TaskRunner.post(new AdShowTask(networkShowParams, 1));
        }
    }

    public ChartboostRewardedVideo() {
        super();
        // Built and installed at construction, so onRequestAd always has a non-null delegate to
        // set.
        setupDelegate();
    }

    public final void setupDelegate() {
        delegate = new ChartboostDelegate() {
            @Override
            public void didDisplayRewardedVideo(String location) {
                onAdOpened(new AdNetworkSuccess(location));
            }

            @Override
            public void didCacheRewardedVideo(String location) {
                // The location Chartboost reports becomes the response's zone id.
                onRequestSucceeded(new AdResponse(location));
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                // The impression error constant's name becomes the failure message.
                onRequestFailed(new AdNetworkError2(location, AdNetworkEnum.CHARTBOOST, error.name()));
            }

            @Override
            public void didClickRewardedVideo(String location) {
                onAdClicked(new AdNetworkSuccess(location));
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                onAdClosed(new AdNetworkSuccess(location));
            }
        };
        // From here on, all Chartboost events go to this delegate until another one is installed.
        Chartboost.setDelegate(delegate);
    }

    /**
     * Static and stateless: it shows Chartboost's cached rewarded video for the zone id in the
     * params.
     */
    public static void showRewardedVideo(AdNetworkShowParams networkShowParams) {
        Chartboost.showRewardedVideo(networkShowParams.getAdNetworkZoneId());
    }
}
