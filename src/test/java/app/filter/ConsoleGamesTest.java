package app.filter;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdEntry;
import consoleserver.ConsoleServer;

/** The games screen of a console lists that console's games from the server. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleGamesTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void aConsolesGamesAreListed() throws InterruptedException {
        ConsoleServer.start();
        GameViewModel viewModel = new GameViewModel();
        List<PagedList<AdEntry<Game>>> seen = new ArrayList<>();
        // as GamesFragment.onViewCreated: the console id from its arguments, no query, sort 0
        viewModel.load(1, 0, null, 0);
        viewModel.games.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<Integer> ids = new ArrayList<>();
        for (AdEntry<Game> entry : seen.get(seen.size() - 1)) if (!entry.isAdItem()) ids.add(entry.ad.getId());
        // console 1 holds games 1 and 3, newest first
        assertEquals(Arrays.asList(3, 1), ids);
    }
}
