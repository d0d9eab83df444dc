/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the reporter of the SDK's timings: a is its queue of reports, b the
 * values every report carries, f the SDK version and g the values already sent; a merges values, b
 * sends them (here to the log).
 */
package com.google.android.gms.internal.ads;

import adcore.AdLog;
import adcore.ReportTarget;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class p7_2 {

    public final BlockingQueue<t7_2> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();
    public String f;
    public final Set<String> g = new HashSet<>();

    public Map<String, String> a(Map<String, String> base, Map<String, String> values) {
        Map<String, String> merged = new LinkedHashMap<>(base);
        merged.putAll(values);
        return merged;
    }

    public void b(Map<String, String> values, ReportTarget target) {
        AdLog.debug("report " + values + (target == null ? "" : " to " + target.value));
    }
}
