package app.judgment;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.MainTaskFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.ConsoleAccountManager;
import app.model2.IndexedCounts;
import app.state.LoadState;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import fensanex.FensaNexViewModel;
import net.ellazo.AuthCredentials;

/** The judgment screen lists the games to judge; a vote on a pending trick is stored as approving it. */
@RunWith(RobolectricTestRunner.class)
public class TrickJudgmentTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; tries < 100 && !done.getAsBoolean(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aVoteIsStored() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        // the judgment main screen (FensaNexObserver)
        FensaNexViewModel main = new FensaNexViewModel();
        main.gameListData.observeForever(r -> { });
        MainTaskFactory.KIND_FIVE.onResult(main.stateSource.getValue());
        await(() -> main.gameListData.getValue() != null);
        assertEquals(server.store.rows("titles", null).size(), main.gameListData.getValue().getGames().size());

        // a judgment: the pending trick of another user, then the "Works" option (MainScreenBinding's next)
        JudgmentViewModel judgment = new JudgmentViewModel(List.of(1));
        judgment.trick.observeForever(t -> { });
        judgment.status.observeForever(s -> { });
        await(() -> judgment.trick.getValue() != null);
        assertEquals(4, judgment.trick.getValue().getJudgmentId());
        judgment.judgment.getValue().submitSelection(List.of(new IndexedCounts(1)));
        await(() -> judgment.judgment.getValue().judgmentSource.getValue() != null
                && judgment.judgment.getValue().judgmentSource.getValue().status != LoadState.STARTED);
        JsonObject votes = server.store.find("tricks", "tr_id", 4).getAsJsonObject("_votes");
        assertEquals("1", Store.text(votes, "3"));
    }
}
