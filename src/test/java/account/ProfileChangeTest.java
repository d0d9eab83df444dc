package account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ItemDetailBinding;
import app.binding.ListBinding3;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/**
 * The profile's name (a taken one refused), e-mail, phone and password rows change the account on
 * the server, and each row shows its new value at once; a changed e-mail is verified by the code
 * the server mails.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileChangeTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void nameTakenRefusedThenNameEmailPhoneAndPasswordChange() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        JsonObject player = server.store.find("users", "u_id", 2);
        ProfileFragment profile = AccountScreens.openAccount(main, ProfileFragment.class);
        Host.waitFor(() -> AccountScreens.row(profile, 5) != null);

        tapRow(profile, 2); // the name
        AccountScreens.answerDialog("retrofan");
        Host.settle();
        assertEquals("player", Store.text(player, "un"));
        AccountScreens.answerDialog("playerone");
        Host.waitFor(() -> "playerone".equals(Store.text(player, "un")));
        Host.settle();
        assertEquals("playerone", shown(profile, 2).mSubtitleView.getText().toString());

        tapRow(profile, 3); // the e-mail: a new one shows with its verify button
        AccountScreens.answerDialog("player2@example.com");
        Host.waitFor(() -> "player2@example.com".equals(Store.text(player, "eml")));
        Host.settle();
        assertEquals("player2@example.com", shown(profile, 3).mSubtitleView.getText().toString());
        assertEquals(0, Store.num(player, "eml_verif"));
        Host.tap(shown(profile, 3).mActionButton);
        Host.waitFor(() -> Store.text(player, "_code") != null);
        Host.settle();
        TextInputLayout code = ShadowDialog.getLatestDialog().findViewById(R.id.inputLayout);
        assertEquals("Code", code.getHint().toString());
        AccountScreens.answerDialog(Store.text(player, "_code")); // the mailed code
        Host.waitFor(() -> Store.num(player, "eml_verif") == 1);
        Host.settle();
        assertEquals(1, Store.num(player, "eml_verif"));
        assertEquals(View.GONE, shown(profile, 3).mActionButton.getVisibility());

        tapRow(profile, 4); // the phone
        AccountScreens.answerDialog("09120000000");
        Host.waitFor(() -> "09120000000".equals(Store.text(player, "phn_num")));
        assertEquals("09120000000", Store.text(player, "phn_num"));

        tapRow(profile, 5); // the password
        assertEquals("Enter your new password.", AccountScreens.dialogMessage());
        assertEquals("Password", ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.inputLayout)).getHint().toString());
        AccountScreens.answerDialog("newpass");
        Host.waitFor(() -> "newpass".equals(Store.text(player, "_pd")));
        // the password the server's login checks
        assertEquals("newpass", Store.text(player, "_pd"));
    }

    /** The row at this position as the 480x800 window shows it, after a finger's drag to it. */
    static ItemDetailBinding shown(ProfileFragment profile, int position) {
        RecyclerView list = ((ListBinding3) DataBindingUtil.getBinding(profile.getView())).recyclerView;
        list.getRootView().requestLayout();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        Host.scrollTo(row);
        return (ItemDetailBinding) DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    static void tapRow(ProfileFragment profile, int position) throws InterruptedException {
        Host.tap(shown(profile, position).getRoot());
        Host.settle();
    }
}
