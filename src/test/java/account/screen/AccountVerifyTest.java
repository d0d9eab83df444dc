package account.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavio.console.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.deeplink.DeepLinkTask;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.AuthCredentials;

/** Verifying the account's e-mail: a code is asked for (form 16), the code sent back (form 18) marks it verified. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerifyTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    static <T> T answer(ApiLiveData<T> flow, Runnable send) throws InterruptedException {
        List<ApiResource<T>> seen = new ArrayList<>();
        flow.observeForever(seen::add);
        send.run();
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == app.state.LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1).data;
    }

    @Test
    public void theSentCodeVerifiesTheEmail() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        JsonObject user = server.store.add("users", "u_id", JsonParser.parseString(
                "{\"un\": \"verifier\", \"eml\": \"verifier@example.com\", \"eml_verif\": 0, \"_tkn\": \"tkn-verifier-00000000000000000\"}").getAsJsonObject());
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-verifier-00000000000000000", null, String.valueOf(Store.num(user, "u_id"))));
        AuthState state = new AuthState(null);

        // 49: the code went by e-mail, so the app opens the e-mail code form
        assertTrue(answer(state.refreshFlow, () -> new DeepLinkTask("verifier@example.com", 7).accept(state)).isResultCode49());
        String code = Store.text(user, "_code");
        assertTrue(answer(state.tokenFlow, () -> new AccountVerifyRequest("verifier@example.com", code, 1).accept(state)).isResultCodeDefault());
        assertEquals(1, Store.num(user, "eml_verif"));
    }
}
