/*
 * Turns AppLovin load results for one banner view into adapter callbacks, using the zone id from
 * the request parameters. The adapter's requested flag chooses between a first-load success and a
 * reload notice.
 */
package applovin.adapter;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;

public class AppLovinBannerLoadListener implements AppLovinAdLoadListener {
    public final AppLovinStandardBannerAdapter adapter;
    public final AppLovinAdView adView;
    public final StandardBannerAdRequestParams params;


    /**
     * On a first load (requested false, as loadBanner sets it) the adapter receives a response
     * wrapping this view. On a later load with requested true, it only gets a reload success and
     * no new response.
     */
    @Override
    public void adReceived(AppLovinAd ad) {
        if (adapter.requested) {
            adapter.onAdReloaded(new AdNetworkSuccess(params.getAdNetworkZoneId()));
        } else
            adapter.onRequestSucceeded(new AppLovinAdResponse(adView, params.getAdNetworkZoneId()));
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The raw AppLovin error code goes into the error so callers can tell failure causes
        // apart.
        adapter.onRequestFailed(new AdNetworkError2(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorCode, "StandardBannerFailedToLoad"));
    }

    public AppLovinBannerLoadListener(AppLovinStandardBannerAdapter appLovinStandardBannerAdapter, StandardBannerAdRequestParams params, AppLovinAdView adView) {
        this.adapter = appLovinStandardBannerAdapter;
        this.params = params;
        this.adView = adView;
    }
}
