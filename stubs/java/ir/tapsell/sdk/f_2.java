/*
 * Stand-in for the Tapsell ad SDK's settings store (ir.tapsell.sdk), which no registry serves: the
 * SDK's shared preferences, and the access token it caches in memory for its own server's requests.
 */
package ir.tapsell.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class f_2 {

    /** The access token last read from or written to the preferences' "authorization". */
    public static String token;

    private static f_2 instance;

    private f_2() {
    }

    public static synchronized f_2 d() {
        if (instance == null) instance = new f_2();
        return instance;
    }

    public SharedPreferences f() {
        return context().getSharedPreferences("tapsell_prefs", Context.MODE_PRIVATE);
    }

    /** The process's application, as the SDK keeps it once initialised. */
    public static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
