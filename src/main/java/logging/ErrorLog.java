package logging;

import android.util.Log;

/**
 * Logs an exception that the SDK catches and goes on from.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, "Caught exception", e);
    }
}
