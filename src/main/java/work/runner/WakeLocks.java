/*
 * Creates wake locks whose tags carry a "WorkManager: " prefix and records each one in a shared
 * weak map.
 */
package work.runner;

import android.content.Context;
import android.os.PowerManager;

import app.work2.Logger2;
import text.StringFormat;

import java.util.WeakHashMap;

public class WakeLocks {
    public static final String TAG = Logger2.formatTag("WakeLocks");
    // Every created wake lock with its tag; entries go away once a lock is no longer referenced.
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        // Gets the power service from the application context. Level 1 is
        // PowerManager.PARTIAL_WAKE_LOCK, and the lock is returned unacquired, so the caller must
        // acquire and release it.
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String wakeLockTag = StringFormat.concat("WorkManager: ", tag);
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, wakeLockTag);
        // WeakHashMap is not thread-safe, so each put is synchronized on the map.
        synchronized (wakeLocks) {
            wakeLocks.put(newWakeLock, wakeLockTag);
        }
        return newWakeLock;
    }
}
