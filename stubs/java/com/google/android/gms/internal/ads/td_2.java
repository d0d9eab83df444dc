/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the reporter of caught errors, here to android.util.Log.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class td_2 {

    private final String version;

    private td_2(String version) {
        this.version = version;
    }

    public static td_2 d(Context context, String version) {
        return new td_2(version);
    }

    public void a(Throwable error, String where) {
        Log.w("Ads", where + " (" + version + ")", error);
    }
}
