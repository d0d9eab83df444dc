/*
 * Listens to one dark-mode radio button with a fixed theme value; SettingsFragment uses -1, 0 and
 * 1. When the button becomes checked, it writes that value to the "dark_theme" preference and
 * reapplies night mode.
 */
package app.settings;

import android.content.Context;
import android.widget.CompoundButton;

import app.prefs.PrefWriter;
import app.settings3.DarkThemeSettings;

public final class ThemeChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int theme;

    public ThemeChangeListener(SettingsFragment settingsFragment, int theme) {
        this.fragment = settingsFragment;
        this.theme = theme;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        int theme = this.theme;
        // Uncheck events are ignored, so only the button that becomes checked writes its value; a
        // switch from radioTwo to radioOne stores 0.
        if (isChecked) {
            Context context = settingsFragment.getContext();
            PrefWriter.putInt(context, "dark_theme", theme);
            DarkThemeSettings.applyNightMode(context);
        }
    }
}
