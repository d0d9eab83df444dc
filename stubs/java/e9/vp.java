/*
 * Stand-in for the Google Mobile Ads SDK's internals (e9, as the files name it), which no registry
 * serves: the SDK's log, to android.util.Log.
 */
package e9;

import android.util.Log;

public final class vp {

    private static final String TAG = "Ads";

    private vp() {
    }

    public static void zzd(String message) {
        Log.d(TAG, message);
    }

    public static void zzf(String message) {
        Log.w(TAG, message);
    }

    public static void zzi(String message) {
        Log.e(TAG, message);
    }

    public static void zzg(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
