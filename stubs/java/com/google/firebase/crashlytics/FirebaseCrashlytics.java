/*
 * Stand-in for Firebase Crashlytics, which no registry serves: a recorded exception or log line goes
 * to the device log instead of a crash report.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** A line of the crash report's log: here, a line of the device log. */
    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded: " + throwable, throwable);
    }
}
