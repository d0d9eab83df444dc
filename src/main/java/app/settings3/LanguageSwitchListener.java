/*
 * Reacts when one of the language radio buttons becomes checked. If the activity's first
 * configured locale differs from the button's language, it stores the new language, updates the
 * activity's resources and recreates the activity. If a holder is given, it then refreshes the
 * account state on the hosting MainActivity.
 */
package app.settings3;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.CompoundButton;

import com.zenlavio.console.activity.main.MainActivity;

import java.util.Locale;

import app.prefs.PrefWriter;
import app.ringtones.TaskDispatcher;
import app.settings.SettingsFragment;
import androidx.core.os.ConfigurationCompat;

/**
 * Implementation of RadioButton's OnCheckedChangeListener
 * invoked when language selection in app settings is changed
 */
public final class LanguageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;
    public final String language;
    public final TaskDispatcher holder;

    public LanguageSwitchListener(Activity activity, String language, TaskDispatcher holder) {
        this.activity = activity;
        this.language = language;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        Activity activity = this.activity;
        String language = this.language;
        TaskDispatcher holder = this.holder;

        // Calls with checked false do nothing. setupLanguageButtons attaches this listener before
        // its own setChecked calls, so those calls also arrive here.
        if (checked) {
            Resources res = activity.getResources();
            DisplayMetrics disp = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();

            // Check that the language isn't already current.
            Locale currentLocale = ConfigurationCompat.getLocales(activity.getResources().getConfiguration()).get(0);
            // This locale carries only a language, so a current locale such as en_US never equals
            // new Locale("en") and the switch still runs.
            Locale newLocale = new Locale(language);
            if (!currentLocale.equals(newLocale)) {
                LanguageResources.resources = null;
                PrefWriter.putString(activity, "interface_language", language);
                // getInterfaceLanguage returns cachedLanguage when it is called with a null
                // context.
                LanguageHelper.cachedLanguage = language;

                conf.setLocale(newLocale);
                // Mutates the activity's Resources in place before recreate rebuilds the UI.
                res.updateConfiguration(conf, disp);

                // Recreate activity to take effect
                activity.recreate();
            }

            // Reached for any checked call, even when the locale already matched. holder.target
            // must be a SettingsFragment whose activity is a MainActivity, or the casts throw
            // ClassCastException.
            if (holder != null) {
                ((MainActivity) ((SettingsFragment) holder.target).getActivity()).refreshAccountState(true);
            }
        }
    }
}
