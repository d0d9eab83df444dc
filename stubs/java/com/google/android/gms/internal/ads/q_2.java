/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the media of an ad: its tracks p and its holder i.
 */
package com.google.android.gms.internal.ads;

import adcore.Releasable;

public class q_2 implements Releasable {

    public r_2[] p = new r_2[0];
    public qd_2 i = new qd_2();
}
