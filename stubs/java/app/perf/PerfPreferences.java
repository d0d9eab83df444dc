/*
 * Stand-in for Firebase Performance's device cache (not served): the preferences it keeps its
 * settings in, opened on first use.
 */
package app.perf;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public SharedPreferences preferences;
}
