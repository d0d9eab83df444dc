package app.settings3;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.MenuBinding;
import consoleserver.ConsoleServer;

/** The drawer header's dark-theme icon turns a light screen dark. */
@RunWith(RobolectricTestRunner.class)
public class DarkThemeTest {

    @After
    public void forget() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Host.forget();
    }

    @Test
    public void theDrawersIconTurnsTheScreenDark() throws Exception {
        ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        main.binding.drawerLayout.openDrawer(8388611);
        RecyclerView drawer = main.binding.recyclerView;
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 5000);
        ((MenuBinding) ((app.adapters.MainMenuAdapter.MainMenuViewHolder) drawer.findViewHolderForAdapterPosition(0)).binding).expandIcon.performClick();
        Host.settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
