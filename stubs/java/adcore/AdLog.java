/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the SDK's log, written to the system log under the tag "Ads".
 */
package adcore;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnWithCause(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void reportRemoteFailure(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }
}
