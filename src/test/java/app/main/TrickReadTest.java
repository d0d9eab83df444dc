package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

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
import gamelist.adapter.ActionDispatcher;
import net.ellazo.AuthCredentials;

/** The trick screen reads a trick's main content; a priced trick not bought stays locked. */
@RunWith(RobolectricTestRunner.class)
public class TrickReadTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    /** As the trick screen does: the trick becomes current, then its content is loaded. */
    private MainViewModel open(int trickId) throws InterruptedException {
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        MainViewModel model = new MainViewModel();
        model.content.observeForever(c -> { });
        new TrickActionHandler(new Trick(trickId), TrickActionHandler.KIND_MAIN_VIEW_MODEL).handle(model);
        ActionDispatcher.showAnonymousPrompt.dispatch(model);
        for (int tries = 0; tries < 100 && (model.contentSource.getValue() == null
                || model.contentSource.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return model;
    }

    @Test
    public void aFreeTrickShowsItsContent() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        TrickMainContent content = open(1).content.getValue();
        assertEquals(Store.list(server.store.find("tricks", "tr_id", 1), "_m_tx").size(), content.getTextItems().size());
    }

    @Test
    public void aPricedTrickNotBoughtStaysLocked() throws InterruptedException {
        ConsoleServer.start();
        MainViewModel model = open(2);
        assertNull(model.content.getValue());
        assertTrue(model.contentSource.getValue().data.needsPurchase());
        assertTrue(model.trickDialog.getValue().holder.active);
    }
}
