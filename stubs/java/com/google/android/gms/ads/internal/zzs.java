/*
 * Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal), which
 * no registry serves, under the name the app's files use: the SDK's runtime; zzg() answers it,
 * and f() its store of settings.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzg;

public final class zzs {

    private static final zzs runtime = new zzs();
    private final zzg store = new zzg();

    private zzs() {
    }

    public static zzs zzg() {
        return runtime;
    }

    public zzg f() {
        return store;
    }
}
