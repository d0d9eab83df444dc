package app.requestmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import account.ProfileFragment;
import consoleserver.ConsoleServer;

/**
 * The profile's request-money row (drawer 502): a user whose balance is enough (player) opens the
 * request form and sends a card number, an IBAN and an account number; one whose balance is low (retrofan) is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMoneyRowTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** Opens the profile from the drawer and taps its request-money row (the About button). */
    static void tapRequestRow(MainActivity main) throws InterruptedException {
        tapProfileRow(main, main.getString(R.string.about_title));
    }

    /** Opens the profile from the drawer and taps its row or button with this text. */
    public static void tapProfileRow(MainActivity main, String text) throws InterruptedException {
        Host.tapDrawerEntry(main, 502);
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment && find(main, text) != null));
        View row = find(main, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    public static View find(MainActivity main, String text) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return find(root, text);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void enoughBalanceRequestsMoneyOfEachKind() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        // each kind (the spinner's card, IBAN, account number) with a number its rule takes and that rule's words
        String[][] kinds = {{"6037990011112222", "Card number must have 16 digits."}, {"120170000000000123456789", "IBAN must have 24 digits."},
                {"7654321", "Account number must have at least 7 digits."}};
        for (int kind = 0; kind < kinds.length; kind++) {
            String card = kinds[kind][0];
            tapRequestRow(main);
            assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof RequestMoneyFragment));
            RequestMoneyFragment form = (RequestMoneyFragment) main.getCurrentFragment();
            Host.settle();
            form.binding.spinner.setSelection(kind);
            // an empty name is refused, nothing is sent
            form.binding.nameInput.setText("Melli");
            form.binding.emailInput.setText("");
            form.binding.phoneInput.setText(card);
            form.binding.saveButton.performClick();
            Host.settle();
            assertEquals("The real name must have at least 7 characters.", ShadowToast.getTextOfLatestToast());
            // a number one digit short is refused with its rule's words
            form.binding.emailInput.setText("Player One");
            form.binding.phoneInput.setText(card.substring(1));
            form.binding.saveButton.performClick();
            Host.settle();
            assertEquals(kinds[kind][1], ShadowToast.getTextOfLatestToast());
            assertTrue(main.getCurrentFragment() == form);
            // filled, the request reaches the server and the form closes
            form.binding.phoneInput.setText(card);
            form.binding.saveButton.performClick();
            assertTrue(Host.waitFor(() -> !(main.getCurrentFragment() instanceof RequestMoneyFragment)));
            assertTrue(server.store.find("users", "u_id", 2).get("_bank").toString().contains(card));
        }
    }

    @Test
    public void aLowBalanceIsToldSo() throws Exception {
        ConsoleServer.start();
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        tapRequestRow(main);
        // shown among the screen's toasts (the profile's own may come in after it)
        assertTrue(Host.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.account_low_balance))));
    }
}
