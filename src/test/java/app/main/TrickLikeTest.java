package app.main;

import static org.junit.Assert.assertTrue;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.auth.ConsoleAccountManager;
import app.billing.model.TrickActionHandler;
import app.state.LoadState;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import gamelist.adapter.HomeActionDispatcher;
import net.ellazo.AuthCredentials;

/** Liking a trick from the trick screen counts the user among its likers. */
@RunWith(RobolectricTestRunner.class)
public class TrickLikeTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void aLikeIsCounted() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        MainViewModel model = new MainViewModel();
        model.loadingState.observeForever(p -> { });
        new TrickActionHandler(new Trick(3), TrickActionHandler.KIND_MAIN_VIEW_MODEL).handle(model);
        // the like button (TrickEventHandler kind 8)
        HomeActionDispatcher.loadSaved.dispatch(model);
        for (int tries = 0; tries < 100 && (model.adSource.getValue() == null
                || model.adSource.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(model.adSource.getValue().data.isResultCodeDefault());
        assertTrue(Store.holds(Store.list(server.store.find("tricks", "tr_id", 3), "_likers"), 2));
    }
}
