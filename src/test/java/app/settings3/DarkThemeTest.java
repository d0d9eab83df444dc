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
import org.robolectric.RuntimeEnvironment;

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
        Host.launch("tkn-player-00000000000000000002", "2");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightOfTheShownScreen());
        tapTheDrawersIcon();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightOfTheShownScreen());
        tapTheDrawersIcon();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightOfTheShownScreen());
    }

    /** The screen the user sees: this test's resumed MainActivity (recreated in its new mode), not an earlier test's. */
    static MainActivity shown() {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity.getApplication() == RuntimeEnvironment.getApplication()) return (MainActivity) activity;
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
