package account.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import net.ellazo.ApiResource;

/** A login through the app's request: the server checks the password, the account is kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        app.auth.ConsoleAccountManager.instance = null;
    }

    static ApiResource<User> login(AuthState state, List<ApiResource<User>> seen, String name, String password)
            throws InterruptedException {
        seen.clear();
        new LoginRequest(name, password, 0).accept(state);
        // the answer comes on OkHttp's thread and is handed to the main looper
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == app.state.LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        consoleserver.ConsoleServer.start();
        AuthState state = new AuthState(null);
        List<ApiResource<User>> seen = new ArrayList<>();
        state.loginFlow.observeForever(seen::add);
        ConsoleAccountManager accounts = ConsoleAccountManager.getInstance();

        ApiResource<User> refused = login(state, seen, "player", "wrong");
        assertTrue(refused.isSuccess());
        assertTrue(refused.data.isResultCode11());
        assertNull(accounts.getAccount2(RuntimeEnvironment.getApplication()));

        ApiResource<User> accepted = login(state, seen, "player", "secret1");
        assertTrue(accepted.data.isResultCodeDefault());
        assertEquals("player", accepted.data.getUsername());
        Account account = accounts.getAccount2(RuntimeEnvironment.getApplication());
        assertEquals("2", account.name);
        assertEquals(Integer.valueOf(550), accounts.getAccountState(account));
    }
}
