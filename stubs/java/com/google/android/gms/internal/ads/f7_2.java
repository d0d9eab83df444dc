/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the listener of an ad load whose callback a.a is told a failed
 * load's code.
 */
package com.google.android.gms.internal.ads;

import adcore.AdLoadCallbackHolder;

public class f7_2 {

    public Holder a;

    public static class Holder {

        public AdLoadCallbackHolder.Callback a;
    }
}
