package app.faq2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlavio.console.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.billing.model.SyncResponse;
import app.state.LoadState;
import app.support.SupportStateHolder;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.ApiResource;
import net.ellazo.AuthCredentials;

/** The support screen's send: the message reaches the server with the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class SupportMessageTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        app.auth.ConsoleAccountManager.instance = null;
    }

    @Test
    public void aSentMessageIsKeptForTheUser() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        SupportStateHolder holder = new SupportStateHolder();
        List<ApiResource<SyncResponse>> seen = new ArrayList<>();
        holder.requestSource.observeForever(seen::add);

        new FaqFilterCallback("My trick is gone", 7, 2).onResult(holder);
        // a database read, then the call, each answering on the main looper
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(seen.get(seen.size() - 1).data.isResultCodeDefault());
        assertEquals("My trick is gone", Store.list(server.store.find("users", "u_id", 3), "_supp").get(0).getAsString());
    }
}
