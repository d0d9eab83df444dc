package account.screen;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountScreens;
import app.auth.ConsoleAccountManager;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** A guest who forgot the password asks for a code on the sign-in form, sets a new password with it and signs in with that. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void theResetPasswordSignsIn() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch(null, null);
        JsonObject player = server.store.find("users", "u_id", 2);
        AccountFragment form = AccountScreens.openAccount(main, AccountFragment.class);

        form.binding.nextButton.performClick(); // forgot the password
        form.binding.emailEdit.setText("player");
        form.binding.backButton.performClick();
        Host.waitFor(() -> Store.text(player, "_code") != null && form.binding.phoneLayout.getVisibility() == View.VISIBLE);
        Host.settle();
        // the code form: the code the server sent by e-mail, and the new password
        form.binding.phoneEdit.setText(Store.text(player, "_code"));
        form.binding.codeEdit.setText("newpass");
        form.binding.backButton.performClick();
        Host.waitFor(() -> "newpass".equals(Store.text(player, "_pd")) && form.binding.phoneLayout.getVisibility() != View.VISIBLE);
        Host.settle();
        // the sign-in form again
        form.binding.emailEdit.setText("player");
        form.binding.codeEdit.setText("newpass");
        form.binding.backButton.performClick();
        Host.waitFor(() -> main.getCurrentFragment() != form);
        assertEquals("2", ConsoleAccountManager.getInstance().getAccount2(RuntimeEnvironment.getApplication()).name);
    }
}
