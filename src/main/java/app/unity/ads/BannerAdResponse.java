package app.unity.ads;

import com.unity3d.services.banners.BannerView;

import adnetwork.AdResponse;

/**
 * Response for one zone; bannerView stays null when the one-argument constructor is used.
 */
public class BannerAdResponse extends AdResponse {
    public BannerView bannerView;

    public BannerAdResponse(String zoneId) {
        super(zoneId);
    }

    public BannerAdResponse(String zoneId, BannerView bannerView) {
        super(zoneId);
        this.bannerView = bannerView;
    }
}
