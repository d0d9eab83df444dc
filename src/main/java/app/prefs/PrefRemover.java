/*
 * Deletes one key from the "settings" preference file. The file comes from SharedPrefs, which
 * substitutes the application context for a null one. apply updates memory at once and writes to
 * disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefRemover {

    public static void remove(Context context, String key) {
        final SharedPreferences preferences = SharedPrefs.getPrefs(context, "settings");
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
