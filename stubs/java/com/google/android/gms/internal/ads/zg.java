/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the state of an ad's video player: i is set once it was stopped; a
 * resumes and b stops it (no video plays here).
 */
package com.google.android.gms.internal.ads;

public class zg {

    public boolean i;

    public void a() {
    }

    public void b() {
    }
}
