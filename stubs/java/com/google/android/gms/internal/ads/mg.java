/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: an ad's web view client; v0 ends its pending page load (nothing
 * loads here).
 */
package com.google.android.gms.internal.ads;

public class mg {

    public static void v0(mg client) {
    }
}
