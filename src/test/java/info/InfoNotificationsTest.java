package info;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.db.AppDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.auth.ConsoleAccountManager;
import app.dispatch.MultiCallback;
import app.notification.NotificationWrapper;
import app.sync.SyncHelper;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** The notifications screen: the synced notifications listed, and all of them marked read. */
@RunWith(RobolectricTestRunner.class)
public class InfoNotificationsTest {

    @After
    public void forget() throws Exception {
        Executors.newSingleThreadExecutor().submit(AppDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables).get();
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void theScreenListsTheSyncedNotifications() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        Executors.newSingleThreadExecutor().submit(() -> SyncHelper.runSync(RuntimeEnvironment.getApplication())).get();
        long forRetrofan = server.store.rows("notifications", n -> !n.has("_to") || n.get("_to").getAsInt() == 3).size();
        List<PagedList<NotificationWrapper>> seen = new ArrayList<>();
        InfoNotificationsViewModel model = new InfoNotificationsViewModel(1);
        // as the screen's onViewCreated builds the paged list before its observer starts
        new MainTaskDispatcher(false, 7).handle(model.queryInput.getValue());
        model.notifications.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).size() < forRetrofan); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(forRetrofan, seen.get(seen.size() - 1).size());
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
