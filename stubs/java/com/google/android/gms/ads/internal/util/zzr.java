/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the SDK's utilities; zzN reports an ad event of an ad unit, here to
 * android.util.Log.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.util.Log;

public final class zzr {

    private zzr() {
    }

    public static void zzN(Context context, String adUnitId, String eventType) {
        Log.d("Ads", adUnitId + ": " + eventType);
    }
}
