/*
 * Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal), which
 * no registry serves, under the name the app's files use: the SDK's store of settings (here the
 * display cutout's bounds and the cached ad identifier with its flag, kept in memory).
 */
package com.google.android.gms.ads.internal.util;

public final class zzg {

    private String displayCutout;
    private boolean identifierCached;
    private String identifier = "";

    /** The display cutout's bounds, or null while none were stored. */
    public String zzz() {
        return displayCutout;
    }

    public void zzA(String bounds) {
        displayCutout = bounds;
    }

    public boolean zzI() {
        return identifierCached;
    }

    public void zzJ(boolean cached) {
        identifierCached = cached;
    }

    public String zzK() {
        return identifier;
    }

    public void zzL(String value) {
        identifier = value;
    }
}
