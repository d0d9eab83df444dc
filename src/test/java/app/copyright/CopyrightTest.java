package app.copyright;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.filter.ConsoleGamesTest;
import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A wallpaper's shared link (d?wp=ID) opens its page; the page's header button opens the copyright screen with its text. */
@RunWith(RobolectricTestRunner.class)
public class CopyrightTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void theCopyrightScreenShowsItsText() throws InterruptedException {
        ConsoleServer.start();
        Host.setUp();
        PrefWriter.putBoolean(RuntimeEnvironment.getApplication(), "need_intro", false);
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/d?wp=2"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && WallpaperPage.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        WallpaperPage page = Robolectric.buildActivity(WallpaperPage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.waitFor(() -> page.bitmap != null);
        page.binding.header.performClick();
        List<String> shown = new ArrayList<>();
        Host.waitFor(() -> main.getCurrentFragment() instanceof CopyrightFragment && main.getCurrentFragment().getView() != null);
        ConsoleGamesTest.texts(main.getCurrentFragment().getView(), shown);
        String text = main.getString(2131820721, main.getString(2131820711));
        assertTrue(shown.toString(), shown.contains(text));
    }
}
