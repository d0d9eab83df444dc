/*
 * Collects ad request settings into one shared AdRequestDelegate. Each method records one setting
 * and returns this, so calls can be chained.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import adrequest.AdRequestDelegate;

public final class zzc {
    public final AdRequestDelegate a = new AdRequestDelegate();
    /**
     * Holds the last string passed to zzd; each later call replaces it.
     */
    public String b;

    public final zzc zzd(String str) {
        this.b = str;
        return this;
    }

    public final zzc zza(NetworkExtras networkExtras) {
        this.a.addNetworkExtras(networkExtras);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> cls, Bundle bundle) {
        AdRequestDelegate adRequestDelegate = this.a;
        adRequestDelegate.addCustomEventBundle(cls, bundle);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> cls, Bundle bundle) {
        // Keyed by the adapter's fully qualified class name, so a second bundle for the same class
        // replaces the first.
        this.a.adapterBundles.putBundle(cls.getName(), bundle);
        return this;
    }
}
