package app.gameinfo;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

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

/** A game's shared link (d?gi=ID) opened by a signed-in user (MainActivity handles the link): the game's info shows the game, its rating and its comments. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aGamesInfoShowsItsRating() throws InterruptedException {
        ConsoleServer.start();
        Host.setUp();
        PrefWriter.putBoolean(RuntimeEnvironment.getApplication(), "need_intro", false);
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/d?gi=1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        List<String> shown = new ArrayList<>();
        Host.waitFor(() -> main.getCurrentFragment() instanceof GameInfoFragment && main.getCurrentFragment().getView() != null
                && texts(main.getCurrentFragment(), shown).contains("Fast and fun."));
        // the game, its rating (the seeded comment's 4.5) and its comments entry
        assertTrue(shown.toString(), shown.contains("Star Racer") && shown.contains("4.5") && shown.contains("Fast and fun."));
    }

    @Test
    public void theGamesMenusRateOpensItsInfo() throws InterruptedException {
        app.filter.GamesFragment games = ConsoleGamesTest.openFirstConsole();
        // with the Persian interface (in English, Rate only warns that some texts are English)
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        // a game's row opens its menu, a grid read by touch: a finger's tap on Rate
        View row = ConsoleGamesTest.withText(games.binding.recyclerView, "Star Racer");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Host.settle();
        View menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ConsoleGamesTest.tap(ConsoleGamesTest.withText(menu, games.getString(com.zenlavio.console.R.string.rate)));
        MainActivity main = (MainActivity) games.requireActivity();
        List<String> shown = new ArrayList<>();
        assertTrue(shown.toString(), Host.waitFor(() -> main.getCurrentFragment() instanceof GameInfoFragment && main.getCurrentFragment().getView() != null
                && texts(main.getCurrentFragment(), shown).contains("Star Racer") && shown.contains("4.5")));
    }

    static List<String> texts(androidx.fragment.app.Fragment screen, List<String> into) {
        into.clear();
        ConsoleGamesTest.texts(screen.getView(), into);
        return into;
    }
}
