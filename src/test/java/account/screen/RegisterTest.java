package account.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.AccountScreens;
import account.ProfileFragment;
import app.binding.ItemDetailBinding;
import app.adapters.MixedItemAdapter;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/**
 * A guest registers on the sign-up form (a too-short name is refused), then verifies the e-mail from
 * the profile with the code the server sent, and the profile shows the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aNewUserRegistersVerifiesAndAppearsInTheProfile() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch(null, null);
        AccountFragment form = AccountScreens.openAccount(main, AccountFragment.class);
        Host.waitFor(() -> form.binding.errorText.isShown());
        Host.scrollTo(form.binding.errorText);
        Host.tap(form.binding.errorText); // the sign-up form
        Host.type(form.binding.emailEdit, "newcomer@example.com");
        Host.type(form.binding.nameEdit, "ab");
        Host.type(form.binding.codeEdit, "newpass");
        Host.scrollTo(form.binding.backButton);
        Host.tap(form.binding.backButton);
        Host.settle();
        Host.settle();
        assertNull(server.store.findText("users", "un", "ab"));

        Host.type(form.binding.nameEdit, "newcomer");
        Host.scrollTo(form.binding.backButton);
        Host.tap(form.binding.backButton);
        Host.waitFor(() -> main.getCurrentFragment() != form);
        JsonObject user = server.store.findText("users", "un", "newcomer");
        assertEquals(String.valueOf(user), "newcomer@example.com", Store.text(user, "eml"));
        assertEquals("newpass", Store.text(user, "_pd"));

        ProfileFragment profile = AccountScreens.openAccount(main, ProfileFragment.class);
        Host.waitFor(() -> AccountScreens.row(profile, 3) != null);
        assertEquals("newcomer", ((ItemDetailBinding) ((MixedItemAdapter.MixedViewHolder) AccountScreens.row(profile, 2)).binding).mSubtitleView.getText().toString());
        // the e-mail row's verify button asks for a code, which the server keeps as sent
        ((ItemDetailBinding) ((MixedItemAdapter.MixedViewHolder) AccountScreens.row(profile, 3)).binding).mActionButton.performClick();
        Host.waitFor(() -> Store.text(user, "_code") != null);
        Host.settle();
        AccountScreens.answerDialog(Store.text(user, "_code"));
        Host.waitFor(() -> Store.num(user, "eml_verif") == 1);
        assertEquals(1, Store.num(user, "eml_verif"));
    }
}
