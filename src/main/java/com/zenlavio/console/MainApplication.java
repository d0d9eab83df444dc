/*
 * Sets up process-wide state when the app starts. attachBaseContext runs first and, on a VM
 * without built-in multidex support, installs the secondary dex files through MultiDexInstaller.
 * onCreate then publishes the application as a static context, applies the saved night mode, and
 * starts analytics, the Tapsell Plus SDK and SecNat. Other classes read the static fields, so
 * those fields hold values only after onCreate has run.
 */
package com.zenlavio.console;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.settings3.DarkThemeSettings;

import com.zenlavio.console.secKeys.SecNat;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

import java.io.File;
import java.lang.ref.WeakReference;

import multidex.MultiDexInstaller;

public final class MainApplication extends Application {

    /**
     * Set once in onCreate and never replaced. Because it is a weak reference, getAppContext
     * returns null before onCreate runs or after the referent is cleared.
     */
    public static WeakReference<Context> appContextRef;

    public static Context instance;

    /**
     * Created in onCreate. Screens such as the intro page call it without a null check, so it must
     * be assigned before any activity starts.
     */
    public static FirebaseAnalytics analytics;

    public static Context getAppContext() {
        return appContextRef != null ? appContextRef.get() : null;
    }
    @Deprecated
    public static Context getInstanceContext() {
        // Prefers the strong reference and falls back to the weak one. Both are null before
        // onCreate.
        return instance == null ? getAppContext() : instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        // On a VM with native multidex support nothing is installed and only a log line is
        // written.
        if (MultiDexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A RuntimeException here is handled like a missing ApplicationInfo, so
                // installation is skipped instead of failing startup.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexInstaller.doInstallation(this, new File(applicationInfo.sourceDir),
                        new File(applicationInfo.dataDir), "secondary-dexes", "", true);
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any other installation failure is rethrown unchecked with only the original
                // message, which aborts application startup.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the calls below so that code they trigger can already reach the
        // application context.
        instance = this;
        if (appContextRef == null) {
            appContextRef = new WeakReference<>(this);
        }
        // Night mode is applied before any activity is created, so the first screen already uses
        // the chosen theme.
        DarkThemeSettings.applyNightMode(this);
        analytics = FirebaseAnalytics.getInstance(this);
        TapsellPlus.initialize(this, "YOUR_TAPSELL_APP_KEY", new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
                Log.d("MyDebug", "|onInitializeSuccess: " + adNetworks.name());
            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
            }
        });
        SecNat.initialize();
    }
}
