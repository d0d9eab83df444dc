/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: an adapter of another ad network.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
