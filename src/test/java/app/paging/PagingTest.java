package app.paging;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.object.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.MultiCallback;
import app.state.UserRequirement;
import app.topgames.TopGamesState;
import consoleserver.ConsoleServer;

/** A paged list asks for the offset after a full page. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    static List<Integer> ids(PagedList<Game> list) {
        List<Integer> ids = new ArrayList<>();
        for (Game game : list) ids.add(game.getId());
        return ids;
    }

    static void await(List<PagedList<Game>> seen, int size) throws InterruptedException {
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).size() < size); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theNextPageStartsWhereTheLastEnded() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        int games = server.store.rows("games", null).size();
        TopGamesState state = new TopGamesState(new SparseArray<>());
        // the top games screen's request (IndexedAction kind 21), in pages of three
        state.gameResults.refresh(false, 3, UserRequirement.NONE, null, new MainDispatcher(state, 3),
                MainTaskFactory.KIND_TWO, new MultiCallback(state));
        List<PagedList<Game>> seen = new ArrayList<>();
        state.gameResults.pagedList.observeForever(seen::add);
        await(seen, 3);
        PagedList<Game> list = seen.get(seen.size() - 1);
        assertEquals(3, list.size());
        list.loadAround(2);
        await(seen, games);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // the second page starts where the first ended: every game, each once
        assertEquals(games, list.size());
        assertEquals(games, ids(list).stream().distinct().count());
    }
}
