/*
 * Process-wide cache of the saved default sign-in account, backed by Storage. getInstance lazily
 * creates the single instance from the application context; the constructor reads the saved
 * account once, and clear2 wipes the storage and the cached account together.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class GoogleSignInCache {
    /**
     * Null until the first getInstance call.
     */
    public static GoogleSignInCache instance;
    public final Storage storage;
    public GoogleSignInAccount account;

    public GoogleSignInCache(Context context) {
        storage = Storage.getInstance(context);
        account = storage.getSavedDefaultGoogleSignInAccount();
        // The saved options are read but the result is discarded; only the account is kept.
        storage.getSavedDefaultGoogleSignInOptions();
    }

    public static GoogleSignInCache getInstance(Context context) {
        GoogleSignInCache googleSignInCache;
        synchronized (GoogleSignInCache.class) {
            // The application context is used so the long-lived instance holds no reference to an
            // activity.
            Context applicationContext = context.getApplicationContext();
            synchronized (GoogleSignInCache.class) {
                googleSignInCache = instance;
                if (googleSignInCache == null) {
                    GoogleSignInCache googleSignInCache2 = new GoogleSignInCache(applicationContext);
                    instance = googleSignInCache2;
                    googleSignInCache = googleSignInCache2;
                }
            }
        }
        return googleSignInCache;
    }

    /**
     * Synchronized on the instance so clearing storage and dropping the account happen as one step
     * relative to other synchronized calls on it.
     */
    public final synchronized void clear2() {
        Storage currentStorage = storage;
        currentStorage.clear();
        account = null;
    }
}
