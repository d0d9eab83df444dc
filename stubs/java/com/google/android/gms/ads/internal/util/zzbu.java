/*
 * Stand-in for a Google Mobile Ads SDK internal interface (com.google.android.gms.ads.internal.util),
 * which no registry serves. The app's files only implement it; nothing is called through it.
 */
package com.google.android.gms.ads.internal.util;

public interface zzbu {
}
