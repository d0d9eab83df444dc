package app.sync;

import static org.junit.Assert.assertEquals;

import com.zenlavio.console.db.AppDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Executors;

import app.auth.ConsoleAccountManager;
import app.data.dao.NotificationDao;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A sync stores the signed-in user's notifications from the server. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void aSyncStoresTheUsersNotifications() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        // off the main thread, as the sync adapter and the foreground sync loop run it
        Executors.newSingleThreadExecutor().submit(() -> SyncHelper.runSync(RuntimeEnvironment.getApplication())).get();
        NotificationDao dao = AppDB.getInstance(RuntimeEnvironment.getApplication()).getFensaNexOptionDao();
        // every notification but the one addressed to another user
        long forRetrofan = server.store.rows("notifications", n -> !n.has("_to") || n.get("_to").getAsInt() == 3).size();
        int stored = 0;
        for (int tries = 0; tries < 100 && stored < forRetrofan; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            stored = Executors.newSingleThreadExecutor().submit(() -> dao.getAllNow().size()).get();
        }
        assertEquals(forRetrofan, stored);
    }
}
