package banner;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import applovin.adapter.AppLovinBannerDisplayListener;
import applovin.adapter.AppLovinBannerEventListener;
import applovin.adapter.AppLovinBannerLoadListener;
import applovin.adapter.AppLovinStandardBannerAdapter;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

/**
 * Makes the AppLovin banner view for a request's zone and size, hands it the adapter's listeners
 * and loads its ad; the load listener reports the view back to the adapter.
 */
public final class StandardBannerTask implements Runnable {
    public final AppLovinStandardBannerAdapter adapter;
    public final AppLovinSdk sdk;
    public final AppLovinAdSize adSize;
    public final StandardBannerAdRequestParams params;

    public StandardBannerTask(AppLovinStandardBannerAdapter adapter, AppLovinSdk sdk, AppLovinAdSize adSize,
                              StandardBannerAdRequestParams params) {
        this.adapter = adapter;
        this.sdk = sdk;
        this.adSize = adSize;
        this.params = params;
    }

    @Override
    public void run() {
        AppLovinAdView adView = new AppLovinAdView(sdk, adSize, params.getAdNetworkZoneId(), params.getActivity());
        adView.setAdLoadListener(new AppLovinBannerLoadListener(adapter, params, adView));
        adView.setAdDisplayListener(new AppLovinBannerDisplayListener(adapter));
        adView.setAdViewEventListener(new AppLovinBannerEventListener(adapter));
        adView.loadNextAd();
    }
}
