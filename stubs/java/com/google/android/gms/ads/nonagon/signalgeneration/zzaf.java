/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: a generated query info: zza the query, zzb the request JSON, zzc the
 * request parameters.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzaf {

    public final String zza;
    public final String zzb;
    public final String zzc;

    public zzaf(String query, String requestJson, String params) {
        this.zza = query;
        this.zzb = requestJson;
        this.zzc = params;
    }
}
