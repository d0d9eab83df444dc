/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: one track of an ad's media: m(true) releases it, A and f are its
 * buffers.
 */
package com.google.android.gms.internal.ads;

public class r_2 {

    public Object A;
    public Object f;

    public void m(boolean released) {
    }
}
