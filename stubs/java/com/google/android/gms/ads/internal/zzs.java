/*
 * Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal), which
 * no registry serves, under the name the app's files use: the SDK's runtime; zzg() answers it,
 * f() its store of settings and a() its reporter of timings; zzj() is its clock, zzy() its running
 * requests, zzr() releases wrapped objects and zzm() checks a stored value against the expected one;
 * zzc() readies the utilities (util.zzr), whose members are static here, so it has nothing to do.
 * The runtime is also the SDK's configuration (kf_2) that the signal generator's error report reads.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.p7_2;

import adcore.RequestRegistry;

public final class zzs extends com.google.android.gms.internal.ads.kf_2 {

    private static final zzs runtime = new zzs();
    private final zzg store = new zzg();
    private final p7_2 reporter = new p7_2();
    private static final RequestRegistry requests = new RequestRegistry();

    private zzs() {
    }

    public static zzs zzg() {
        return runtime;
    }

    public zzg f() {
        return store;
    }

    public p7_2 a() {
        return reporter;
    }

    public static void zzc() {
    }

    public static Clock zzj() {
        return new Clock();
    }

    public static RequestRegistry zzy() {
        return requests;
    }

    public static Releaser zzr() {
        return new Releaser();
    }

    public static Checker zzm() {
        return new Checker();
    }

    public static final class Clock {

        /** Milliseconds since boot. */
        public long b() {
            return SystemClock.elapsedRealtime();
        }
    }

    public static final class Releaser {

        /** Nothing is held for a wrapped object here, so there is nothing to release. */
        public void k(IObjectWrapper handle) {
        }
    }

    public static final class Checker {

        /** Whether the stored value is the expected one. */
        public boolean zze(Context context, String stored, String expected) {
            return stored != null && stored.equals(expected);
        }
    }
}
