package account.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.ApiResource;

/** Registering through the sign-up form's request (type 11): a new name is stored, a taken one refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        app.auth.ConsoleAccountManager.instance = null;
    }

    static ApiResource<User> register(AuthState state, List<ApiResource<User>> seen, String name) throws InterruptedException {
        seen.clear();
        // as VipFeatureCallback sends the form: credential, password, user name
        new SubmitRequest(name, "newpass", name + "x", 2).accept(state);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == app.state.LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1);
    }

    @Test
    public void aNewNameIsRegisteredAndATakenOneRefused() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        AuthState state = new AuthState(null);
        List<ApiResource<User>> seen = new ArrayList<>();
        state.verifyFlow.observeForever(seen::add);

        ApiResource<User> made = register(state, seen, "newcomer");
        assertTrue(made.data.isResultCodeDefault());
        assertEquals("newcomer", made.data.getUsername());
        com.google.gson.JsonObject stored = server.store.findText("users", "un", "newcomer");
        assertEquals("newpass", Store.text(stored, "_pd"));
        // the answer's headers sign the new account in
        assertEquals(String.valueOf(Store.num(stored, "u_id")), app.auth.ConsoleAccountManager.getInstance()
                .getAccount2(org.robolectric.RuntimeEnvironment.getApplication()).name);

        ApiResource<User> taken = register(state, seen, "player");
        assertTrue(taken.data.isResultCode14());
        assertEquals("secret1", Store.text(server.store.findText("users", "un", "player"), "_pd"));
    }
}
