package account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import com.zenlavio.console.MainApplication;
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
import consoleserver.ConsoleServer;
import listitems.AccountItem;
import listitems.HeaderItem;
import listitems.LinkedAccount;
import net.ellazo.AuthCredentials;

/** The account screen lists the signed-in user's own data, fetched by "usd" (self_detail). */
@RunWith(RobolectricTestRunner.class)
public class OwnDataTest {

    @After
    public void forget() throws Exception {
        Executors.newSingleThreadExecutor().submit(AppDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables).get();
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void theAccountScreenListsTheUsersOwnData() throws Exception {
        ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        AccountHostViewModel host = new AccountHostViewModel();
        host.items.observeForever(items -> { });
        for (int tries = 0; tries < 100 && host.items.getValue() == null; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<AccountItem> items = host.items.getValue();
        assertNotNull(items);
        // the username row, the VIP plan's name and its features (shown with the time remaining)
        assertEquals("retrofan", ((LinkedAccount) items.get(2)).link);
        assertEquals("Silver", ((HeaderItem) items.get(7)).title);
        assertEquals("No ads", ((HeaderItem) items.get(9)).title);
    }
}
