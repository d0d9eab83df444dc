/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the renderer of an ad's media.
 */
package com.google.android.gms.internal.ads;

public class qz {
}
