/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: what a native adapter reports to the
 * SDK.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationNativeListener {

    void onAdLoaded(MediationAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(MediationAdapter adapter, int errorCode);

    void onAdFailedToLoad(MediationAdapter adapter, AdError error);

    void onAdOpened(MediationAdapter adapter);

    void onAdClicked(MediationAdapter adapter);

    void onAdImpression(MediationAdapter adapter);

    void onAdClosed(MediationAdapter adapter);

    void onAdLeftApplication(MediationAdapter adapter);
}
