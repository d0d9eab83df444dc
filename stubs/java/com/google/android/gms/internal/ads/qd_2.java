/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the media holder of an ad: c its renderer, d_4 its source.
 */
package com.google.android.gms.internal.ads;

public class qd_2 {

    public Object c;
    public Object d_4;
}
