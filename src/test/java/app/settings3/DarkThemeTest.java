package app.settings3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.MenuBinding;
import consoleserver.ConsoleServer;

/** The drawer header's dark-theme icon turns a light screen dark, and a dark one back. */
@RunWith(RobolectricTestRunner.class)
public class DarkThemeTest {

    @After
    public void forget() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Host.forget();
    }

    @Test
    public void theDrawersIconTurnsTheScreenDarkAndBack() throws Exception {
        ConsoleServer.start();
        noteEarlierScreens();
        Host.launch("tkn-player-00000000000000000002", "2");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightOfTheShownScreen());
        tapTheDrawersIcon();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightOfTheShownScreen());
        tapTheDrawersIcon();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightOfTheShownScreen());
    }

    /** Activities that earlier tests left resumed in the shared lifecycle monitor. */
    static java.util.Collection<Activity> earlier = java.util.Collections.emptySet();

    /** Before the launch: what is resumed now is an earlier test's. */
    static void noteEarlierScreens() {
        earlier = new java.util.HashSet<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
    }

    /** The screen the user sees: this test's resumed MainActivity (recreated in its new mode). */
    static MainActivity shown() {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity && !earlier.contains(activity)) return (MainActivity) activity;
        }
        return null;
    }

    static int nightOfTheShownScreen() {
        return shown().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    static void tapTheDrawersIcon() throws InterruptedException {
        MainActivity main = shown();
        main.binding.drawerLayout.openDrawer(8388611);
        RecyclerView drawer = main.binding.recyclerView;
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 5000);
        ((MenuBinding) ((app.adapters.MainMenuAdapter.MainMenuViewHolder) drawer.findViewHolderForAdapterPosition(0)).binding).expandIcon.performClick();
        Host.settle();
    }
}
