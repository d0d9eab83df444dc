/*
 * Stand-in for the Tapsell Plus ad SDK's logger (ir.tapsell.plus), which no registry serves:
 * messages go to android.util.Log.
 */
package ir.tapsell.plus;

import android.util.Log;

public final class Logger {

    /** Whether the SDKs log verbosely. */
    public static boolean debug;

    private Logger() {
    }

    public static String tag(String name) {
        return "TapsellPlus." + name;
    }

    /** Logs a message at the given android.util.Log priority; a forced message logs even when not debugging. */
    public static void log(boolean force, int priority, String tag, String message, Throwable error) {
        if (!force && !debug && priority < Log.WARN) {
            return;
        }
        Log.println(priority, tag, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
