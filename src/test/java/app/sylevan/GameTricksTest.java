package app.sylevan;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEntry;
import consoleserver.ConsoleServer;

/** A game's tricks screen lists that game's tricks. */
@RunWith(RobolectricTestRunner.class)
public class GameTricksTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void aGamesTricksAreListed() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        Bundle args = new Bundle();
        args.putParcelable("arg_key", new Gson().fromJson(server.store.find("games", "ga_id", 3), Game.class));
        // the screen's own parameters, and the model BaseTrickFragment.onViewCreated makes from them
        SyleVanParams config = new GameTricksFragment().createConfig(RuntimeEnvironment.getApplication(), args);
        TrickViewModel viewModel = new TrickViewModel.Factory(config.adapterConfig).create(TrickViewModel.class);
        List<PagedList<AdEntry<Trick>>> seen = new ArrayList<>();
        viewModel.syleVan.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<Integer> ids = new ArrayList<>();
        for (AdEntry<Trick> entry : seen.get(seen.size() - 1)) if (!entry.isAdItem()) ids.add(entry.ad.getId());
        // game 3 has one trick
        assertEquals(List.of(3), ids);
    }
}
