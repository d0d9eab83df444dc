/*
 * Loads and shows AppLovin standard banners within the shared banner flow. loadBanner resets the
 * base requested flag and checks the SDK. It then maps the requested banner type to an AppLovin ad
 * size and posts a StandardBannerTask that performs the load with this adapter as its owner.
 * showBanner hands the stored AppLovinAdResponse to a posted MainTask. clearContainer empties the
 * host view and destroys the response's banner view.
 */
package applovin.adapter;

import android.util.Log;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.Logger;
import ir.tapsell.plus.AppHelpers;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.concurrent.atomic.AtomicInteger;

import ads.BannerAdNetwork;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkRequestCallback;
import adnetwork.AdResponse;
import banner.StandardBannerTask;
import com.zenlavio.console.activity.main.MainTask;

public class AppLovinStandardBannerAdapter extends BannerAdNetwork {

    public static final int ZERO = 0;
    /**
     * Static, so one counter starting at 1 is shared by every instance of this adapter.
     */
    private static final AtomicInteger nextGenerated = new AtomicInteger(1);


    @Override
    public void loadBanner(final StandardBannerAdRequestParams params, AdNetworkRequestCallback callback) {
        final AdNetworkEnum adNetworkEnum = AdNetworkEnum.APPLOVIN;
        final String AppLovinStandardBanner_tag = "AppLovinStandardBanner";
        requestCallback = callback;
        // Reset on each load before the SDK check, so a failed attempt also leaves it false.
        requested = false;
        Logger.log(false, Log.DEBUG, Logger.tag(AppLovinStandardBanner_tag), "requestStandardBannerAd() Called.", null);

        final AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());
        if (sdk == null) {
            Logger.log(false, Log.ERROR, Logger.tag(AppLovinStandardBanner_tag), "sdk not initialized", null);
            onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), adNetworkEnum, "sdk not initialized"));
            return;
        }

        AppLovinAdSize adSize = null;
        TapsellPlusBannerType bannerType = params.getTapsellPlusBannerType();

        // Only three types map to AppLovin sizes: 300x250 to MREC, 728x90 to LEADER and 320x50 to
        // BANNER. Any other type leaves adSize null.
        switch (bannerType) {
            case BANNER_300x250:
                adSize = AppLovinAdSize.MREC;
                break;

            case BANNER_728x90:
                adSize = AppLovinAdSize.LEADER;
                break;

            case BANNER_320x50:
                adSize = AppLovinAdSize.BANNER;
                break;
        }
        // A banner type outside those three fails the request here without posting a load.
        if (adSize == null) {
            Logger.log(false, Log.ERROR, Logger.tag(AppLovinStandardBanner_tag), "This Banner Size is not Valid for AppLovin!", null);
            onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), adNetworkEnum, "This Banner Size is not Valid for AppLovin!"));
            return;
        }
        // The task gets this adapter, the SDK, the chosen size and params; no load result is
        // produced inside this method.
        AppHelpers.post(new StandardBannerTask(this, sdk,adSize,params));
    }


    @Override
    public void clearContainer(AdResponse adResponse, ViewGroup adViewContainer) {
        // A null container is skipped, but the banner view is still destroyed when the response is
        // an AppLovin one.
        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
        }
        if (adResponse instanceof AppLovinAdResponse) {
            ((AppLovinAdResponse) adResponse).adView.destroy();
        }
    }

    @Override
    public void showBanner(AdNetworkStandardShowParams adNetworkShowParamsStandard) {
        super.showBanner(adNetworkShowParamsStandard);
        // The response is cast without a type check, unlike the interstitial and rewarded show
        // paths, so it has to be an AppLovinAdResponse.
        final AppLovinAdResponse adResponse = (AppLovinAdResponse) adNetworkShowParamsStandard.getAdResponse();
        // Display runs in a posted MainTask with this adapter, the response and the show params,
        // after the base showBanner has run.
        AppHelpers.post(new MainTask(this,adResponse,adNetworkShowParamsStandard));
    }


}
