package com.zenlavio.console.parent.baseActivity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import handler.ClickHandler;

import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.helper.ThemeUtils;
import com.zenlavio.console.secKeys.SecNat;

import app.settings3.LanguageHelper;
import prefs.PreferenceHelper;
import liveevent.EventBus;

import java.util.Locale;

/**
 * BaseActivity serves as the base class for all activities in the application.
 * It provides common functionality for theme setup, language support, event handling,
 * and customizable loading behavior.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Default value constant for preferences
    public static final int defaultValue = 0;

    // Load the native library that provides the text resources
    static {
        System.loadLibrary("other-texts");
        SecNat.getInstance();
    }

    /**
     * Registers the event observers of this activity.
     */
    public void registerCallbacks(StateViewUpdater stateViewUpdater) {

        EventBus.observeEvent(1, true, this,
                new ActivityCallback(this,stateViewUpdater));

        EventBus.observeEvent(6, true, this, new ClickHandler(this, 0));

        EventBus.observeEvent(0, false, this, new ClickHandler(this, 1));

        EventBus.observeEvent(2, false, this, new ClickHandler(this, 2));
    }

    /**
     * Whether the activity is started, so that what it shows can be seen.
     */
    public boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /**
     * Method to be implemented by subclasses to provide their content view.
     */
    public abstract View getContentView();


    /**
     * Can be overridden by subclasses to decide if loading animation should be enabled.
     */
    public boolean isLoadingEnabled() {
        return true;
    }

    /**
     * Method to be implemented by subclasses to provide their RotateLoading view.
     */
    public abstract RotateLoading getLoadingView();

    @Override
    public void attachBaseContext(Context base) {
        String languageCode = PreferenceHelper.getString(base, "interface_language", "en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        Context context = base.createConfigurationContext(config);
        LanguageHelper.updateResources(context);
        super.attachBaseContext(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the saved theme
        int theme = PreferenceHelper.getInt(this, "current_theme", defaultValue);

        // Apply the appropriate theme based on the ThemeUtils method
        int themeResId = ThemeUtils.getThemeResId(theme);

        // Only apply themes other than the resource 2131886088
        if (themeResId != 2131886088) {
            setTheme(themeResId);
        }
    }

    /**
     * This method is called after the Activity is resumed.
     * Subclasses can override this method to perform additional actions after onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Subclasses can add additional logic here
    }
}
