/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * The view that holds a native ad: it keeps the ad and its asset views; on setNativeAd the asset
 * views that are text or image views show the ad's texts and icon.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {

    /** The SDK's remote delegate of this view: none here, so media settings stay with the view. */
    public com.google.android.gms.internal.ads.m8_2 b;

    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View advertiserView;
    private View iconView;
    private View imageView;
    private View starRatingView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (ad == null) {
            return;
        }
        setText(headlineView, ad.getHeadline());
        setText(bodyView, ad.getBody());
        setText(callToActionView, ad.getCallToAction());
        setText(advertiserView, ad.getAdvertiser());
        if (iconView instanceof ImageView && ad.getIcon() != null) {
            ((ImageView) iconView).setImageDrawable(ad.getIcon().getDrawable());
        }
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }
}
