package app.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.auth.ConsoleAccountManager;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/**
 * The home screen that a finished favourites choice opens: its packages from the server (banners,
 * new tricks, games, top users), a title row and a row of items each (the banners have no title).
 */
@RunWith(RobolectricTestRunner.class)
public class HomePackagesTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void theHomeScreenShowsItsPackages() throws InterruptedException {
        ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        for (int tries = 0; tries < 100 && home.adapter.items.isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(7, home.adapter.items.size());
    }
}
