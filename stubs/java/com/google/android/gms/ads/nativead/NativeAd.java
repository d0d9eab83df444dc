/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * A native ad: here the plain placeholder ad that a filled load hands out, with its texts and a
 * solid icon.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Declares the native ad's getters as Google Mobile Ads does, plus placeholder, which that class
 * lacks. Placeholder builds the ad a filled load hands out: one solid icon that is also its only
 * image, and a null star rating.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract void destroy();

    /** The placeholder ad of a filled request. */
    public static NativeAd placeholder(String adUnitId) {
        Image icon = new Image() {
            private final Drawable drawable = new ColorDrawable(Color.rgb(0x3f, 0x51, 0xb5));

            @Override
            public Drawable getDrawable() {
                return drawable;
            }

            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public double getScale() {
                return 1;
            }
        };
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Ad";
            }

            @Override
            public String getBody() {
                return "Placeholder ad for " + adUnitId;
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public String getAdvertiser() {
                return "Advertiser";
            }

            @Override
            public Double getStarRating() {
                return null;
            }

            @Override
            public Image getIcon() {
                return icon;
            }

            @Override
            public List<Image> getImages() {
                return Collections.singletonList(icon);
            }

            @Override
            public void destroy() {
            }
        };
    }
}
