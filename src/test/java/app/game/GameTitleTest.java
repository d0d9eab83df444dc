package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEntry;
import app.billing.model.ConsoleListResponse;
import consoleserver.ConsoleServer;

/** A game title's screen gets the consoles it is out on and the title's tricks. */
@RunWith(RobolectricTestRunner.class)
public class GameTitleTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void aTitlesConsolesAndTricksArrive() throws InterruptedException {
        ConsoleServer.start();
        // as GameInfoFragment.onViewCreated, through its factory, for title 1 (games 1 and 2)
        GameInfoViewModel viewModel = new GameInfoViewModel.GameInfoViewModelFactory(1, false).create(GameInfoViewModel.class);
        List<ConsoleListResponse> consoles = new ArrayList<>();
        List<PagedList<AdEntry<Trick>>> tricks = new ArrayList<>();
        viewModel.pagedState.observeForever(consoles::add);
        viewModel.titles.observeForever(tricks::add);
        for (int tries = 0; tries < 100 && (consoles.isEmpty() || consoles.get(consoles.size() - 1) == null
                || tricks.isEmpty() || tricks.get(tricks.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("{\"consoles\":[{\"ga_id\":1,\"con_id\":1},{\"ga_id\":2,\"con_id\":2}]}",
                new Gson().toJson(consoles.get(consoles.size() - 1)));
        List<Integer> ids = new ArrayList<>();
        for (AdEntry<Trick> entry : tricks.get(tricks.size() - 1)) if (!entry.isAdItem()) ids.add(entry.ad.getId());
        // game 1's two public tricks
        assertEquals(2, ids.size());
        assertTrue(ids.contains(1) && ids.contains(2));
    }
}
