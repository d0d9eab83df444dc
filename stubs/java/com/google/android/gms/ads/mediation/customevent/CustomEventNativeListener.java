/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: what a custom event's native ad
 * reports.
 */
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public interface CustomEventNativeListener {

    void onAdLoaded(UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(int errorCode);

    void onAdFailedToLoad(AdError error);

    void onAdOpened();

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onAdLeftApplication();
}
