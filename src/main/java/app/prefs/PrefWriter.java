/*
 * Writes an int, String or boolean under a key in the "settings" preference file, with one editor
 * per call. Each method uses SharedPrefs, which accepts a null context. apply commits to memory
 * immediately and persists in the background, so two calls on the same key leave the later value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefWriter {

    public static void putInt(Context context, String key, int value) {
        final SharedPreferences preferences = SharedPrefs.getPrefs(context, "settings");
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A null value removes the key, as SharedPreferences treats it.
     */
    public static void putString(Context context, String key, String value) {
        final SharedPreferences preferences = SharedPrefs.getPrefs(context, "settings");
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        final SharedPreferences preferences = SharedPrefs.getPrefs(context, "settings");
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

}
