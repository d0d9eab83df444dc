/*
 * Stand-in for Firebase Performance's internal logger (not served): the log the gauge collectors
 * and the metric dispatcher hold.
 */
package app.perf;

import android.util.Log;

public final class PerfLogger {
    private final String tag;

    public PerfLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
