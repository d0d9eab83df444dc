package prefs;

import android.content.Context;

import app.prefs.SharedPrefs;

/**
 * Reads the "settings" file that app.prefs.PrefWriter writes.
 */
public class PreferenceHelper {

    public static int getInt(Context context, String key, int defaultValue) {
        return SharedPrefs.getPrefs(context, "settings").getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return SharedPrefs.getPrefs(context, "settings").getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return SharedPrefs.getPrefs(context, "settings").getString(key, defaultValue);
    }

    /** A user with a VIP plan has a plan id above 0; 0 means none. */
    public static boolean isVipPlan(int vipPlanId) {
        return vipPlanId > 0;
    }

    /** Whether permissions (the user's special permissions) hold permission; none when null. */
    public static boolean hasFlag(int[] permissions, int permission) {
        if (permissions != null) {
            for (int p : permissions) {
                if (p == permission) {
                    return true;
                }
            }
        }
        return false;
    }
}
