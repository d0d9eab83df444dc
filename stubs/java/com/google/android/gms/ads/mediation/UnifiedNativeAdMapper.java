/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: a native ad of another ad network,
 * as the SDK shows it.
 */
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
