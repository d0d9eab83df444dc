package app.gameinfo;

import static org.junit.Assert.assertEquals;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import consoleserver.ConsoleServer;

/** A game's details screen gets the game, with its latest comments, from the server. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void aGamesDetailsArrive() throws InterruptedException {
        ConsoleServer.start();
        GameInfoViewModel viewModel = new GameInfoViewModel();
        List<Game> seen = new ArrayList<>();
        viewModel.game.observeForever(seen::add);
        // as GameInfoFragment.onViewCreated, for game 1 opened without a notification
        new SettingsCallback(1, null, 1).apply(viewModel.stateHolder.getValue());
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1) == null); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Game game = seen.get(seen.size() - 1);
        assertEquals("Star Racer", game.getDescription());
        assertEquals(1, game.getConsoleId());
        assertEquals("Fast and fun.", game.getComments().get(0).getText());
    }
}
