package info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.db.AppDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

import app.auth.ConsoleAccountManager;
import app.dispatch.MultiCallback;
import app.sync.SyncHelper;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** The notifications screen: the synced notifications listed under the toolbar's bell, and all of them marked read. */
@RunWith(RobolectricTestRunner.class)
public class InfoNotificationsTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void theBellListsTheSyncedNotifications() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        // the account's sync, as the sync adapter runs it off the main thread
        Executors.newSingleThreadExecutor().submit(() -> SyncHelper.runSync(RuntimeEnvironment.getApplication())).get();
        long forRetrofan = server.store.rows("notifications", n -> !n.has("_to") || n.get("_to").getAsInt() == 3).size();
        // the sync's answer stored, before the user taps the bell
        Host.waitFor(() -> CompletableFuture.supplyAsync(() -> AppDB.getInstance(RuntimeEnvironment.getApplication()).getFensaNexOptionDao().getAllNow().size()).join() == forRetrofan);
        // the toolbar's bell
        shadowOf(main).clickMenuItem(R.id.cart);
        Host.waitFor(() -> main.getCurrentFragment() instanceof InfoNotificationsFragment);
        InfoNotificationsFragment screen = (InfoNotificationsFragment) main.getCurrentFragment();
        Host.waitFor(() -> screen.adapter.getItemCount() == forRetrofan);
        assertEquals(forRetrofan, screen.adapter.getItemCount());
    }

    @Test
    public void allAreMarkedReadOnTheServer() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        NotificationsSource source = new InfoNotificationsViewModel(1).queryInput.getValue();
        source.liveData.observeForever(done -> { });
        // the screen's "mark all read" (ErrorBinding's click)
        source.pagedConfig.startCall(new MultiCallback(source));
        for (int tries = 0; tries < 100 && Store.list(server.store.find("users", "u_id", 3), "_seen").size() == 0; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(server.store.rows("notifications", null).size(), Store.list(server.store.find("users", "u_id", 3), "_seen").size());
    }
}
