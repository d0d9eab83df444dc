package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import account.screen.AuthState;
import account.screen.LoginRequest;
import app.auth.ConsoleAccountManager;
import app.billing.model.SelectionHolder;
import app.billing.model.VerificationResponse;
import consoleserver.ConsoleServer;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.AuthCredentials;

/** The account screen's password dialog changes the password: the new one signs in, the old one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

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
        seen.clear();
        send.run();
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == app.state.LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return seen.get(seen.size() - 1).data;
    }

    @Test
    public void theChangedPasswordSignsInAndTheOldOneIsRefused() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        JsonObject user = server.store.add("users", "u_id", JsonParser.parseString(
                "{\"un\": \"changer\", \"_pd\": \"oldpass\", \"_tkn\": \"tkn-changer-000000000000000000\"}").getAsJsonObject());
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-changer-000000000000000000", null, String.valueOf(user.get("u_id").getAsInt())));
        AccountViewModel account = new AccountViewModel();
        SelectionHolder dialog = new SelectionHolder("", 2131821069, 2131821068, false, null);

        // the dialog's text listener, as ActionDispatcher sets it for the password entry
        VerificationResponse changed = answer(account.accountRequest, () -> new ChangeFieldCallback(account, dialog, 1).onTextChanged("newpass"));
        assertTrue(changed.isResultCodeDefault());
        assertEquals("newpass", user.get("_pd").getAsString());

        AuthState state = new AuthState(null);
        User refused = answer(state.loginFlow, () -> new LoginRequest("changer", "oldpass", 0).accept(state));
        assertTrue(refused.isResultCode11());
        User accepted = answer(state.loginFlow, () -> new LoginRequest("changer", "newpass", 0).accept(state));
        assertTrue(accepted.isResultCodeDefault());
    }
}
