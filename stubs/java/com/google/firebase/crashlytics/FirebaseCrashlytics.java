/*
 * Stand-in for Firebase Crashlytics, which no registry serves: a recorded exception goes to the
 * device log instead of a crash report.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded: " + throwable, throwable);
    }
}
