/*
 * Receives load events for one Unity banner view and reports them to the adapter with the
 * request's zone id. When the adapter's requested flag is set, a successful load is reported as a
 * reload; otherwise it is reported as a new request success carrying a BannerAdResponse. A failed
 * load becomes an AdNetworkError2 carrying Unity's error message. Clicks and leaving the
 * application are ignored.
 */
package app.unity.ads;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;

public class UnityBannerListener implements BannerView.IListener {

    public final UnityBannerAdapter adapter;
    public final StandardBannerAdRequestParams requestParams;
    public final BannerView bannerView;

    public UnityBannerListener(UnityBannerAdapter adapter,
                               StandardBannerAdRequestParams requestParams,
                               BannerView bannerView) {
        this.adapter = adapter;
        this.requestParams = requestParams;
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        Logger.log(false, 3, Logger.tag("UnityAdsStandardBanner"), "onAdLoaded", null);
        if (adapter.requested) {
            adapter.onAdReloaded(new AdNetworkSuccess(
                    requestParams.getAdNetworkZoneId()
            ));
        } else {
            // the response keeps the view this listener was created for
            adapter.onRequestSucceeded(new BannerAdResponse(
                    requestParams.getAdNetworkZoneId(),
                    this.bannerView
            ));

        }
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // Both the error message and the error code are logged, but only the message is passed on
        // to the adapter.
        Logger.log(false, 6, Logger.tag("UnityAdsStandardBanner"), "onAdFailedToLoad " + bannerErrorInfo.errorMessage + " " + bannerErrorInfo.errorCode, null);
        adapter.onRequestFailed(new AdNetworkError2(
                requestParams.getAdNetworkZoneId(),
                AdNetworkEnum.UNITY_ADS,
                bannerErrorInfo.errorMessage
        ));
    }

    @Override
    public void onBannerClick(BannerView bannerView) {

    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }


}
