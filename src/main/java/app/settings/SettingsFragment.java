/*
 * Settings screen with radio buttons for dark mode and language, plus a theme state bound into the
 * layout. onCreateView records the stored "current_theme" in savedTheme and pushes it into
 * themeState. It checks the dark-mode radio from the "dark_theme" preference and then attaches a
 * ThemeChangeListener to each button. onStop compares "current_theme" with savedTheme and
 * recreates the activity when it differs. onViewCreated observes the SettingsViewModel status.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.helper.ThemeUtils;

import analytics.AnalyticsEvent;

import app.binding.RadioOptionsBinding2;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import prefs.PreferenceHelper;

import app.settings3.LanguageHelper;
import app.ringtones.TaskDispatcher;
import gamelist.adapter.ActionDispatcher;

import fragments.BaseFragment;

public class SettingsFragment extends BaseFragment {
    public RadioOptionsBinding2 binding;

    public SettingsViewModel viewModel;
    public final ObservableValue<AnimationSet> themeState = new ObservableValue<>(AnimationSet.createDefault(), 0);
    public int savedTheme;

    public void showTheme(int theme) {
        // Resolves the theme to its resource id and then to a color hex string, and passes both,
        // with the theme, to an AdCallbackHandler through checkConnection.
        int themeResourceId = ThemeUtils.getThemeResId(theme);
        String colorStr = ThemeUtils.getColorHex(getContext(), themeResourceId);

        checkConnection(new AdCallbackHandler(this, theme, colorStr));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String message = getString(R.string.settings_msg) + " " + getString(R.string.back_button_hint);
        showMessageText(message, true, null);

        binding = (RadioOptionsBinding2) DataBindingUtil.inflate(inflater, 2131558620, container, false, null);
        binding.setModel(this);

        if (getActivity() != null) {
            // 500 is the fallback when no theme is stored; without an attached activity savedTheme
            // keeps its previous value, 0 on a fresh fragment.
            savedTheme = PreferenceHelper.getInt(appContext, "current_theme", 500);
        }
        // Update the bound theme value and notify observers only when it changed
        ObservableValue<AnimationSet> themeState = this.themeState;
        int currentTheme = PreferenceHelper.getInt(appContext, "current_theme", 500);
        if (themeState.fieldId != currentTheme) {
            themeState.fieldId = currentTheme;
            themeState.callbacks.notifyCallbacks(themeState, 181, null);
        }
        binding.setObservableState(this.themeState);

        FragmentActivity activity = getActivity();
        Context context = getContext();
        RadioOptionsBinding2 binding = this.binding;
        // The language choice uses radioFour and radioFive, wired by LanguageHelper with a
        // TaskDispatcher on this fragment.
        LanguageHelper.setupLanguageButtons(activity, context, binding.radioFour, binding.radioFive, new TaskDispatcher(this));
        int darkTheme = PreferenceHelper.getInt(getContext(), "dark_theme",
                -1);
        if (darkTheme != -1) {
            // A stored value of -1 or no value checks radioTwo, 0 checks radioOne and 1 checks
            // radioThree; any other value leaves all three unchecked.
            switch (darkTheme) {
                case 0:
                    this.binding.radioOne.setChecked(true);
                    break;
                case 1:
                    this.binding.radioThree.setChecked(true);
                    break;
            }
        } else {
            this.binding.radioTwo.setChecked(true);
        }
        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // state does not write the preference back or reapply night mode.
        this.binding.radioTwo.setOnCheckedChangeListener(new ThemeChangeListener(this, -1));
        this.binding.radioThree.setOnCheckedChangeListener(new ThemeChangeListener(this, 1));
        this.binding.radioOne.setOnCheckedChangeListener(new ThemeChangeListener(this, 0));
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, entering with 500 stored and leaving with 501 stored restarts the activity;
        // an unchanged value does nothing.
        int currentTheme = PreferenceHelper.getInt(appContext, "current_theme", 500);
        boolean themeChanged = (currentTheme != savedTheme);
        if (themeChanged) {
            // Restart the activity without animation so the new theme is applied
            Activity activity = getActivity();
            if (activity == null) return;
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // The observer is tied to the view lifecycle, so ActionDispatcher.saveSettings stops
        // receiving status once the view is destroyed.
        viewModel.status.observe(getViewLifecycleOwner(), ActionDispatcher.saveSettings);

    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("SettingsUi", "SettingsUi");
    }
}
