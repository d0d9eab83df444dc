/*
 * Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal), which
 * no registry serves, under the name the app's files use: the SDK's store of settings (here the
 * display cutout's bounds, kept in memory).
 */
package com.google.android.gms.ads.internal.util;

public final class zzg {

    private String displayCutout;

    /** The display cutout's bounds, or null while none were stored. */
    public String zzz() {
        return displayCutout;
    }

    public void zzA(String bounds) {
        displayCutout = bounds;
    }
}
