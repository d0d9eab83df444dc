/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: what a custom event's banner reports.
 */
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.AdError;

public interface CustomEventBannerListener {

    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdFailedToLoad(AdError error);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
