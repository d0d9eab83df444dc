package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding.TrickDetailBinding4;
import app.donators.DonatorsFragment;
import app.filter.ConsoleGamesTest;
import app.trick.TrickDetailFragment;
import app.trick2.TrickUnpublishTest;
import com.zenlavio.console.Host;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** A donation picked in a trick's donate dialog moves the diamonds to the trick's author, and the trick's donators list shows the donor. */
@RunWith(RobolectricTestRunner.class)
public class TrickDonateTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aDonationReachesTheAuthorAndItsDonorIsListed() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // player on trick 1 (by retrofan): the Info tab's Donate, then the dialog's 5 diamonds
        TrickFragment info = TrickInfoTabTest.openInfoTab();
        JsonObject player = server.store.find("users", "u_id", 2), author = server.store.find("users", "u_id", 3);
        int playerDiamonds = Store.num(player, "di"), authorDiamonds = Store.num(author, "di");
        info.binding.button.performClick();
        Host.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ConsoleGamesTest.withText(dialog, "5 diamonds").performClick();
        assertTrue(Host.waitFor(() -> Store.num(author, "di") == authorDiamonds + 5));
        assertEquals(playerDiamonds - 5, Store.num(player, "di"));
        // the trick tab's donators button: the donor's name and amount
        app.trick2.TrickFragment tab = TrickUnpublishTest.trickTab((TrickDetailFragment) TrickInfoTabTest.main.getCurrentFragment());
        ((TrickDetailBinding4) tab.binding).donatorsButton.performClick();
        List<String> shown = new ArrayList<>();
        Host.waitFor(() -> TrickInfoTabTest.main.getCurrentFragment() instanceof DonatorsFragment
                && TrickInfoTabTest.texts(TrickInfoTabTest.main.getCurrentFragment().getView(), shown).containsAll(List.of("player", "5")));
        assertTrue(shown.toString(), shown.containsAll(List.of("player", "5")));
    }
}
