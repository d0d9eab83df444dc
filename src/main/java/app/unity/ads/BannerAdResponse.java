package app.unity.ads;

import android.app.Activity;

import com.unity3d.services.banners.BannerView;

import adnetwork.AdResponse;

/**
 * Response for one zone; bannerView stays null when the one-argument constructor is used.
 */
public class BannerAdResponse extends AdResponse {
    public BannerView bannerView;
    // The activity a rewarded video is shown on (CallbackRunnable kind 12 reads it).
    public Activity activity;

    public BannerAdResponse(String zoneId) {
        super(zoneId);
    }

    public BannerAdResponse(String zoneId, BannerView bannerView) {
        super(zoneId);
        this.bannerView = bannerView;
    }
}
