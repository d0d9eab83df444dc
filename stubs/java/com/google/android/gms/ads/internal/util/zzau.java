/*
 * Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal), which
 * no registry serves, under the name the app's files use: the touch handler of an ad's debug
 * gestures, for an ad unit. The debug menu is not rebuilt: touches open nothing.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public final class zzau {

    private final String adUnitId;
    private String locationId;
    private String discount;

    public zzau(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zzd(String locationId) {
        this.locationId = locationId;
    }

    public void zzc(String discount) {
        this.discount = discount;
    }

    public void zza(MotionEvent event) {
    }
}
