package app.ranking;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.RankingCat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import consoleserver.ConsoleServer;

/** The rankings screen lists the ranking categories from the server. */
@RunWith(RobolectricTestRunner.class)
public class RankingCategoriesTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void theCategoriesAreListed() throws InterruptedException {
        ConsoleServer.start();
        TopGamesViewModel viewModel = new TopGamesViewModel();
        List<PagedList<RankingCat>> seen = new ArrayList<>();
        viewModel.cats.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        PagedList<RankingCat> cats = seen.get(seen.size() - 1);
        assertEquals(3, cats.size());
        assertEquals("Racing", cats.get(0).getCatName());
        assertEquals("Handheld One", cats.get(0).getContentName());
    }
}
