/*
 * Stand-in for Firebase Performance's logger (no version of the SDK is served here): writes to the
 * device log under the SDK's tag.
 */
package logging;

import android.util.Log;

public final class Logger {
    public void debug(String message) {
        Log.d("FirebasePerformance", message);
    }
}
