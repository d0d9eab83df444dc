/*
 * Writes an error-level message to the Android log under tag LogHelper.
 */
package logging;

import android.util.Log;

public final class LogHelper {

    public static void error(String message) {
        Log.e("LogHelper", message);
    }
}
