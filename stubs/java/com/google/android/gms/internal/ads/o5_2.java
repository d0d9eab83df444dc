/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the info of a loaded ad.
 */
package com.google.android.gms.internal.ads;

public class o5_2 {
}
