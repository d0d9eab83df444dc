/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a background task of the SDK, run by zza.
 */
package com.google.android.gms.ads.internal.util;

public abstract class zzb {

    public abstract void zza();
}
