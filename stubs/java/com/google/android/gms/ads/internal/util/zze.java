/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the SDK's verbose log: zzc tells whether it is on, zza writes to it.
 */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {

    private static final String TAG = "Ads";

    private zze() {
    }

    public static boolean zzc() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void zza(String message) {
        if (zzc()) {
            Log.v(TAG, message);
        }
    }
}
