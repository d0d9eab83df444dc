package app.settings3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.helper.ObjectUtils;

import prefs.PreferenceHelper;

import app.dialog.GrayIconAlertDialog;
import app.device.AppInfoProvider;
import app.ringtones.TaskDispatcher;

import java.util.Arrays;
import java.util.Locale;

/**
 * Provides methods for setting and getting language preference
 */
public class LanguageHelper {

    public static String cachedLanguage;

    /**
     * Get interface language set by user in settings
     * @param context Application context
     * @return String showing selected language
     */
    public static String getInterfaceLanguage(Context context) {
        // The stored preference wins whenever a context is given. cachedLanguage is read only when
        // context is null, and "en" is the last resort.
        if (context != null) {
            return PreferenceHelper.getString(context, "interface_language", "en");
        } else if (!TextUtils.isEmpty(cachedLanguage)) {
            return cachedLanguage;
        } else {
            return "en";
        }
    }

    public static int getLanguageId(Context context) {
        // For example, "fa" gives 2, while "en" and any other value give 1.
        return switch (getInterfaceLanguage(context)) {
            case "fa" -> 2;
            case "en" -> 1;
            default -> 1;
        };
    }

    public static String getString(int resId) {
        return LanguageResources.getString(resId);
    }


    /**
     * Check the radio button of the current language and attach listeners to both buttons
     *
     */
    public static void setupLanguageButtons(Activity activity, Context context,
                                            RadioButton enButton, RadioButton faButton, TaskDispatcher holder) {
        // Buttons are checked before listeners are attached, so restoring the saved choice does
        // not fire LanguageSwitchListener.
        if (!isLanguageUnset(context)) {
            String currentLanguage = getInterfaceLanguage(context);
            if ("fa".equalsIgnoreCase(currentLanguage)) {
                faButton.setChecked(true);
            } else if ("en".equalsIgnoreCase(currentLanguage)) {
                enButton.setChecked(true);
            }
        }

        enButton.setOnCheckedChangeListener(new LanguageSwitchListener(activity, "en", holder));
        faButton.setOnCheckedChangeListener(new LanguageSwitchListener(activity, "fa", holder));

        // If language isn't set, set it with heuristics
        if (isLanguageUnset(context)) {
            // The listeners are attached by now, so checking a button here stores the chosen
            // language and may recreate the activity.
            String installerName = ObjectUtils.firstNonNull(AppInfoProvider.getInstallerName(MainApplication.getAppContext()), "");
            String[] localeBasedStores = new String[]{
                    "cafebazaar", "iranapps", "myket", "jhoonin"
            };
            String lang;
            if ("ir".equalsIgnoreCase(installerName) || Arrays.asList(localeBasedStores).contains("googleplay")) {
                lang = "fa";
            } else {
                lang = "en"; // Fallback locale
            }

            if ("fa".equals(lang)) {
                faButton.setChecked(true);
            } else {
                enButton.setChecked(true);
            }
        }
    }

    /**
     * Warn user about interface being English if appropriate
     * @param context Application context
     * @return boolean value, true unless the interface is English
     */
    public static boolean warnIfEnglish(Context context) {
        if ("en".equalsIgnoreCase(getInterfaceLanguage(context))) {
            // Show dialog warning user of interface in English
            GrayIconAlertDialog grayIconAlertDialog = null;
            if (context != null) {
                grayIconAlertDialog = new GrayIconAlertDialog(context, context.getString(R.string.attention),
                        context.getString(R.string.english_interface_warning), R.string.got_it_ok, null, null);
            }
            if (grayIconAlertDialog != null) {
                grayIconAlertDialog.show();
            }
            // False is returned for English even when context is null and no dialog is shown.
            return false;
        } else {
            return true;
        }
    }

    public static boolean isRtlLocale() {
        // Only the first character of the default locale's display name decides the direction.
        byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public static boolean isLanguageUnset(Context context) {
        // This reads with a null default, unlike getInterfaceLanguage, so a missing entry is not
        // mistaken for "en".
        return PreferenceHelper.getString(context, "interface_language", null) == null;
    }

    /**
     * Build a Resources instance for the default locale.
     */
    public static void updateResources(Context context) {
        LanguageResources.updateResources(context);
    }
}
