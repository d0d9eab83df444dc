package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Facts about the device and the app's install that the request headers and settings report.
 */
public class AppInfoProvider {

    /**
     * The country of the mobile network, else of the SIM, else of the locale, as a lower-case ISO
     * code; null without a context or when none is known.
     */
    public static String getCountry(Context context) {
        if (context == null) return null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = null;
        if (manager != null) {
            country = manager.getNetworkCountryIso();
            if (TextUtils.isEmpty(country)) country = manager.getSimCountryIso();
        }
        if (TextUtils.isEmpty(country)) country = Locale.getDefault().getCountry();
        return TextUtils.isEmpty(country) ? null : country.toLowerCase(Locale.ROOT);
    }

    /**
     * The package name of the store that installed the app; null without a context or when it was
     * installed by other means.
     */
    public static String getInstallerName(Context context) {
        if (context == null) return null;
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
