/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a check of the cached ad identifier: a is the context, b.a the
 * identifier expected.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class vg {

    public Context a;
    public Info b;

    public static class Info {

        public String a;
    }
}
