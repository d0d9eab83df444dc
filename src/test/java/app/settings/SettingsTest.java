package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.RadioOptionsBinding2;
import consoleserver.ConsoleServer;
import prefs.PreferenceHelper;

/** The drawer's Settings: its list opens the language and theme screen, whose worded choices change the colour, night mode and language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void forget() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Host.forget();
    }

    @Test
    public void theSettingsChoicesShowWordsAndChangeColourNightAndLanguage() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        Context context = RuntimeEnvironment.getApplication();
        Host.tapDrawerEntry(main, 507);
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof SettingsListFragment));

        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.listView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView languageAndTheme = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Language and theme", languageAndTheme.getText().toString());
        languageAndTheme.performClick();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment));
        SettingsFragment settings = (SettingsFragment) main.getCurrentFragment();
        View page = settings.getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        page.layout(0, 0, 1000, page.getMeasuredHeight());
        RadioOptionsBinding2 binding = settings.binding;
        assertEquals("English", binding.radioFour.getText().toString());
        assertEquals("Automatic", binding.radioTwo.getText().toString());
        assertEquals("Dark", binding.radioOne.getText().toString());
        assertEquals("Light", binding.radioThree.getText().toString());

        // the colour swatches show (the red one, theme 502)
        assertTrue(binding.iconOne.getWidth() > 0 && binding.iconOne.getHeight() > 0);

        binding.radioOne.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the language, on the screen recreated in night mode
        settingsShown().radioFive.performClick();
        Host.settle();
        assertEquals("fa", PreferenceHelper.getString(context, "interface_language", "en"));

        // the red swatch (theme 502), on the screen recreated in Persian: the colour is stored on the
        // server and here, and checked
        RadioOptionsBinding2 recreated = settingsShown();
        recreated.iconOne.performClick();
        assertTrue(Host.waitFor(() -> PreferenceHelper.getInt(context, "current_theme", 500) == 502));
        assertEquals(View.VISIBLE, recreated.iconTwo.getVisibility());
        assertTrue(server.store.find("users", "u_id", 2).has("prof_clr"));
    }

    /** The settings screen that the recreated MainActivity shows again. */
    private static RadioOptionsBinding2 settingsShown() throws InterruptedException {
        SettingsFragment[] settings = new SettingsFragment[1];
        assertTrue(Host.waitFor(() -> {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (activity instanceof MainActivity && ((MainActivity) activity).getCurrentFragment() instanceof SettingsFragment) {
                    settings[0] = (SettingsFragment) ((MainActivity) activity).getCurrentFragment();
                }
            }
            return settings[0] != null;
        }));
        return settings[0].binding;
    }
}
