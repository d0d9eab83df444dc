package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.adUtils.AdCallbackHandler;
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
import net.ellazo.AuthCredentials;

/** A reason picked in a trick's report dialog is kept with the trick. */
@RunWith(RobolectricTestRunner.class)
public class TrickReportTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void aReportIsKept() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        TrickFragment fragment = new TrickFragment();
        fragment.viewModel = new TrickViewModel();
        MainViewModel model = fragment.viewModel.trigger.getValue();
        model.buyState.observeForever(v -> { });
        new TrickActionHandler(new Trick(2), TrickActionHandler.KIND_MAIN_VIEW_MODEL).handle(model);

        // the report dialog's third reason picked, once connected (MainScreenCallbacks.onItemPicked)
        new AdCallbackHandler(fragment, 2, "Copied from a video").onConnected();
        for (int tries = 0; tries < 100 && (model.buySource.getValue() == null
                || model.buySource.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(model.buySource.getValue().data.isResultCodeDefault());
        JsonObject report = Store.list(server.store.find("tricks", "tr_id", 2), "_reports").get(0).getAsJsonObject();
        assertEquals(3, Store.num(report, "u_id"));
        assertEquals(2, Store.num(report, "tjo_id"));
        assertEquals("Copied from a video", Store.text(report, "cnt"));
    }
}
