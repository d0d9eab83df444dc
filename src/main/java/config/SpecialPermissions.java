package config;

import android.content.Context;

import com.google.gson.Gson;
import com.zenlavio.console.MainApplication;

import app.prefs.SharedPrefs;

/** The user's special permissions from the server's last config, also stored as "spec_perm". */
public final class SpecialPermissions {

    public static int[] value;

    private SpecialPermissions() {
    }

    /** Before the first config of this run, reads the permissions the last config stored. */
    public static void load() {
        Context context = MainApplication.getAppContext();
        if (value == null && context != null) {
            String json = SharedPrefs.getPrefs(context, "settings").getString("spec_perm", null);
            if (json != null) {
                value = new Gson().fromJson(json, int[].class);
            }
        }
    }
}
