/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: a custom event, an ad network's code
 * the app names in its requests.
 */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
