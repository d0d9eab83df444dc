package app.settings3;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zenlavio.console.MainApplication;

import java.util.Locale;

/**
 * The Resources cache of LanguageHelper (its resources field, getString and updateResources),
 * kept apart so that classes needing only a localized string (billing.model.Message) do not
 * need LanguageHelper's dialogs and listeners. LanguageHelper delegates to it.
 */
public class LanguageResources {

    public static Resources resources;

    public static String getString(int resId) {
        // Resources are built lazily on first use. If no application context is available,
        // resources stays null and an empty string is returned.
        if (resources == null) {
            updateResources(MainApplication.getAppContext());
        }
        return resources != null ? resources.getString(resId) : "";
    }

    /**
     * Build a Resources instance for the default locale.
     */
    public static void updateResources(Context context) {
        // Falls back to the application context. With no context at all, resources is left
        // unchanged.
        if (context == null) {
            context = MainApplication.getAppContext();
        }

        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.locale = Locale.getDefault();

            resources = new Resources(context.getAssets(), context.getResources().getDisplayMetrics(), configuration);
        }
    }
}
