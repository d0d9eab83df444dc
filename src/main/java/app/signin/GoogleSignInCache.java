package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.a_2;

public final class GoogleSignInCache {
    public static GoogleSignInCache instance;
    public final a_2 storage;
    public GoogleSignInAccount account;

    public GoogleSignInCache(Context context) {
        storage = a_2.a(context);
        // The account is loaded once here and not reread later.
        account = storage.b();
        storage.c();
    }

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static GoogleSignInCache getInstance(Context context) {
        GoogleSignInCache googleSignInCache;
        synchronized (GoogleSignInCache.class) {
            // The application context keeps the singleton from holding an activity.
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
     * Synchronized, so it cannot interleave with other synchronized calls on this instance.
     */
    public final synchronized void clear2() {
        a_2 currentStorage = storage;
        currentStorage.a.lock();
        try {
            currentStorage.b.edit().clear().apply();
            currentStorage.a.unlock();
            // account is reset only after the storage clear succeeds. On an exception, the cached
            // account stays and the error is rethrown.
            account = null;
        } catch (Throwable th) {
            currentStorage.a.unlock();
            throw th;
        }
    }
}
