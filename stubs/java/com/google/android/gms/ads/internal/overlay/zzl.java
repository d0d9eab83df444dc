/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the overlay of a shown full-screen ad (M2 when the host pauses, zzv
 * when it closes); no ad shows here, so both do nothing.
 */
package com.google.android.gms.ads.internal.overlay;

public class zzl {

    public void M2() {
    }

    public void zzv() {
    }
}
