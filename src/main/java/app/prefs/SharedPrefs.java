/*
 * Opens a named, app-private SharedPreferences file. A null context is replaced by
 * MainApplication's application context, so callers without a context can still read and write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlavio.console.MainApplication;

public class SharedPrefs {

    public static SharedPreferences getPrefs(Context context, String name) {
        if (context == null) {
            context = MainApplication.getAppContext();
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
