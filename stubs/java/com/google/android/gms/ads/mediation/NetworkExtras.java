/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: extras a request hands one ad network.
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
