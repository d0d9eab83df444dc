/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the host of an ad's web view: a.S pauses it, a.j is its overlay.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzl;

public class kg {

    public Host a;

    public interface Host {

        void S();

        zzl j();
    }
}
