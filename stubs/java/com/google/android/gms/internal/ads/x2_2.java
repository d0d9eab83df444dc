/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a task of an ad's web view; d runs it (nothing to run here).
 */
package com.google.android.gms.internal.ads;

public class x2_2 {

    public static void d(x2_2 task) {
    }
}
