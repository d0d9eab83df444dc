/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the task that shows a filled Tapsell native banner in the views of
 * the ad holder's banner view manager.
 */
package app.ads.tapsell;

import android.app.Activity;

import ir.tapsell.plus.AdHolder;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

public class NativeBannerShowTask implements Runnable {

    public final Activity activity;
    public final AdHolder adHolder;
    public final String zoneId;
    public final TapsellNativeBanner banner;

    public NativeBannerShowTask(Activity activity, AdHolder adHolder, String zoneId, TapsellNativeBanner banner) {
        this.activity = activity;
        this.adHolder = adHolder;
        this.zoneId = zoneId;
        this.banner = banner;
    }

    @Override
    public void run() {
        TapsellNativeBannerManager.bindAd(activity, adHolder.getTapsellNativeBannerViewManager(), zoneId, banner.adId);
    }
}
