package account;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import consoleserver.ConsoleServer;
import consoleserver.Store;

/** The profile's name (a taken one refused), phone and password rows change the account on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileChangeTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void nameTakenRefusedThenNamePhoneAndPasswordChange() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        JsonObject player = server.store.find("users", "u_id", 2);
        ProfileFragment profile = AccountScreens.openAccount(main, ProfileFragment.class);
        Host.waitFor(() -> AccountScreens.row(profile, 5) != null);

        AccountScreens.row(profile, 2).itemView.performClick(); // the name
        Host.settle();
        AccountScreens.answerDialog("retrofan");
        Host.settle();
        assertEquals("player", Store.text(player, "un"));
        AccountScreens.answerDialog("playerone");
        Host.waitFor(() -> "playerone".equals(Store.text(player, "un")));
        assertEquals("playerone", Store.text(player, "un"));

        AccountScreens.row(profile, 4).itemView.performClick(); // the phone
        Host.settle();
        AccountScreens.answerDialog("09120000000");
        Host.waitFor(() -> "09120000000".equals(Store.text(player, "phn_num")));
        assertEquals("09120000000", Store.text(player, "phn_num"));

        AccountScreens.row(profile, 5).itemView.performClick(); // the password
        Host.settle();
        assertEquals("Enter your new password.", AccountScreens.dialogMessage());
        AccountScreens.answerDialog("newpass");
        Host.waitFor(() -> "newpass".equals(Store.text(player, "_pd")));
        // the password the server's login checks
        assertEquals("newpass", Store.text(player, "_pd"));
    }
}
