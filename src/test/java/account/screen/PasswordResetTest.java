package account.screen;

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

import app.billing.model.BaseResponse;
import app.deeplink.DeepLinkTask;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;

/** A forgotten password: a code is asked for by e-mail, the new password is set with it and works at the next login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        app.auth.ConsoleAccountManager.instance = null;
    }

    static <T extends BaseResponse> T answer(ApiLiveData<T> flow, Runnable send) throws InterruptedException {
        List<ApiResource<T>> seen = new ArrayList<>();
        androidx.lifecycle.Observer<ApiResource<T>> observer = seen::add;
        flow.observeForever(observer);
        seen.clear(); // the flow's last answer
        send.run();
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == app.state.LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        flow.removeObserver(observer);
        return seen.get(seen.size() - 1).data;
    }

    @Test
    public void theResetPasswordWorksAndTheOldOneIsRefused() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        JsonObject user = server.store.add("users", "u_id", JsonParser.parseString(
                "{\"un\": \"forgetful\", \"eml\": \"forgetful@example.com\", \"_pd\": \"oldpass\", \"_tkn\": \"tkn-forgetful\"}").getAsJsonObject());
        AuthState state = new AuthState(null);

        // form type 13 asks for a code, types 14/15 send it with the new password
        // the code went by e-mail (49): the app opens the e-mail form
        assertTrue(answer(state.signUpFlow, () -> new DeepLinkTask("forgetful", 6).accept(state)).isResultCode49());
        String code = Store.text(user, "_code");
        assertTrue(answer(state.tempCodeFlow, () -> new SubmitRequest("forgetful@example.com", code, "newpass", 3).accept(state)).isResultCodeDefault());

        assertTrue(answer(state.loginFlow, () -> new LoginRequest("forgetful", "oldpass", 0).accept(state)).isResultCode11());
        assertTrue(answer(state.loginFlow, () -> new LoginRequest("forgetful", "newpass", 0).accept(state)).isResultCodeDefault());
    }
}
