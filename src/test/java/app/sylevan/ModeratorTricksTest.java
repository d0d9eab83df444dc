package app.sylevan;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEntry;
import app.auth.ConsoleAccountManager;
import app.state.MenuItemSpec;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** The moderators' trick list: every trick, then the reported ones when the toggle asks. */
@RunWith(RobolectricTestRunner.class)
public class ModeratorTricksTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    private List<PagedList<AdEntry<Trick>>> seen = new ArrayList<>();

    private int listed() throws InterruptedException {
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        int tricks = 0;
        for (AdEntry<Trick> entry : seen.get(seen.size() - 1)) if (!entry.isAdItem()) tricks++;
        return tricks;
    }

    @Test
    public void aModeratorListsAllTricksAndTheReportedOnes() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        // as ModeratorFragment.onViewCreated makes its model
        TrickViewModel viewModel = new TrickViewModel.Factory(new SyleVanParams.AdapterConfig(MenuItemSpec.forHistory(),
                null, new TrickRequestSource("all_tr", 0))).create(TrickViewModel.class);
        viewModel.syleVan.observeForever(seen::add);
        assertEquals(server.store.rows("tricks", null).size(), listed());
        // a reported trick, then the toggle's second button (ToggleListener)
        server.store.find("tricks", "tr_id", 2).addProperty("_rprt", 1);
        seen.clear();
        viewModel.load(new SyleVanParams.AdapterConfig(MenuItemSpec.forHistory(), null, new TrickRequestSource("all_susp_tr", 0)), null);
        assertEquals(1, listed());
        server.store.find("tricks", "tr_id", 2).remove("_rprt");
    }
}
