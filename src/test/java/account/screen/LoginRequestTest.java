package account.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountScreens;
import app.auth.ConsoleAccountManager;

/** A guest opens the sign-in form from the drawer: a wrong password is refused, the right one signs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        MainActivity main = Host.launch(null, null);
        AccountFragment form = AccountScreens.openAccount(main, AccountFragment.class);

        Host.type(form.binding.emailEdit, "player");
        Host.type(form.binding.codeEdit, "wrong");
        Host.scrollTo(form.binding.backButton);
        Host.tap(form.binding.backButton);
        Host.settle();
        Host.settle();
        // still the guest's temporary account
        assertTrue(ConsoleAccountManager.getInstance().getAccount2(RuntimeEnvironment.getApplication()).name.startsWith("tmp-"));
        assertSame(form, main.getCurrentFragment());

        // the form takes one send a second
        Host.type(form.binding.codeEdit, "secret1");
        Host.scrollTo(form.binding.backButton);
        Host.tap(form.binding.backButton);
        // signed in, the form goes back
        Host.waitFor(() -> main.getCurrentFragment() != form);
        assertEquals("2", ConsoleAccountManager.getInstance().getAccount2(RuntimeEnvironment.getApplication()).name);
    }
}
