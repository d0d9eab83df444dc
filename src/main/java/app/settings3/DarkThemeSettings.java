package app.settings3;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import prefs.PreferenceHelper;

import app.prefs.PrefWriter;

/**
 * Provides methods for setting preferences of dark theme settings
 */
public class DarkThemeSettings {

    /**
     * Apply the appropriate theme (dark/light) based on preferences
     * @param context Application context
     */
    public static void applyNightMode(Context context) {
        // Saved value 0 selects night mode (2) and 1 selects day mode (1). Anything else,
        // including the -1 default when nothing is stored, follows the system.
        int savedMode = PreferenceHelper.getInt(context, "dark_theme", -1);
        int themeMode;
        switch (savedMode) {
            case 0:
                themeMode = 2; // Night yes
                break;
            case 1:
                themeMode = 1; // Night no
                break;
            default:
                themeMode = -1; // Follow system settings
        }
        int currentMode = AppCompatDelegate.getDefaultNightMode();
        // When the value already equals themeMode, nothing is written and no delegate is
        // refreshed.
        if (currentMode != themeMode) {
            if (themeMode != -1 && themeMode != 0 && themeMode != 1 && themeMode != 2 && themeMode != 3) {
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            } else if (currentMode != themeMode) {
                // The setter applies the new mode to every live delegate
                AppCompatDelegate.setDefaultNightMode(themeMode);
            }
        }
    }

    /**
     * Store the dark theme preference from the current night mode and apply it
     * @param context Application context
     */
    public static void toggleDarkTheme(Context context) {
        // A night configuration stores -1 (back to the system's) and a light one 0 (night), so the
        // drawer's icon turns a light screen dark. applyNightMode then maps that stored value to a mode.
        int savedMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ? -1 // Follow system settings
                : 0; // Night yes
        PrefWriter.putInt(context, "dark_theme", savedMode);
        applyNightMode(context);
    }

}
