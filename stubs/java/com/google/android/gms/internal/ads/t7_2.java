/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: one report of the SDK's timings: its values b (guarded by c) and its
 * target.
 */
package com.google.android.gms.internal.ads;

import adcore.ReportTarget;
import java.util.LinkedHashMap;
import java.util.Map;

public class t7_2 {

    public final Object c = new Object();
    public final Map<String, String> b = new LinkedHashMap<>();
    public ReportTarget target;

    public ReportTarget b() {
        return target;
    }

    public void c(String key, String value) {
        synchronized (c) {
            b.put(key, value);
        }
    }
}
