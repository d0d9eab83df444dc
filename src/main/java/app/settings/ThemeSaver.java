/*
 * Holds a chosen theme and two ways to persist it. save() writes the theme to the "current_theme"
 * preference and posts a theme-changed message on EventBus. themeSource is an API source that
 * needs only a user token, and its responses are mapped through TrickMapper into statusSource.
 * theme must be set before save() is called.
 */
package app.settings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.database.TrickMapper;
import app.prefs.PrefWriter;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;

import app.billing.model.ResourceMessage;
import app.billing.model.VerificationResponse;

import liveevent.EventBus;

import net.ellazo.ApiLiveData;

public class ThemeSaver {
    public final LiveData<Void> statusSource;
    public final ApiLiveData<VerificationResponse> themeSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, (MenuItemSpec) null, 12, true);
    public int theme;

    public ThemeSaver() {
        statusSource = Transformations.map(themeSource, new TrickMapper(this));
    }

    public final void save() {
        Context context = MainApplication.getAppContext();
        // The app context is used, so saving does not depend on any screen.
        // SettingsFragment.onStop compares this stored value with its savedTheme to decide on a
        // restart.
        PrefWriter.putInt(context, "current_theme", theme);
        EventBus.post(0, ResourceMessage.ofResource(R.string.theme_changed));
    }
}
