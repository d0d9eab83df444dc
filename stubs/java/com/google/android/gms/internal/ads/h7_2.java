/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a native ads load whose callback is a.
 */
package com.google.android.gms.internal.ads;

public class h7_2 {

    public qa_2 a;
}
