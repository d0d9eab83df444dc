package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.auth.ConsoleAccountManager;
import app.billing.model.LabelCount;
import app.billing.model.TrickActionHandler;
import app.state.LoadState;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import gamelist.adapter.ActionDispatcher;
import net.ellazo.AuthCredentials;
import net.ellazo.ApiLiveData;

/** A donation picked in a trick's donate dialog moves the diamonds to the trick's author. */
@RunWith(RobolectricTestRunner.class)
public class TrickDonateTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    static void await(ApiLiveData<?> source) throws InterruptedException {
        for (int tries = 0; tries < 100 && (source.getValue() == null || source.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aDonationReachesTheAuthor() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        JsonObject player = server.store.find("users", "u_id", 2), author = server.store.find("users", "u_id", 3);
        int playerDiamonds = Store.num(player, "di"), authorDiamonds = Store.num(author, "di");
        // the trick screen of trick 1 (by retrofan), its content holding the donate amounts
        TrickFragment fragment = new TrickFragment();
        fragment.viewModel = new TrickViewModel();
        fragment.trick = new Trick(1);
        MainViewModel model = fragment.viewModel.trigger.getValue();
        model.content.observeForever(c -> { });
        model.fetchState.observeForever(v -> { });
        new TrickActionHandler(fragment.trick, TrickActionHandler.KIND_MAIN_VIEW_MODEL).handle(model);
        ActionDispatcher.showAnonymousPrompt.dispatch(model);
        await(model.contentSource);

        // the donate dialog's second amount picked
        LabelCount amount = model.content.getValue().getDonateDetails().getLinks().get(1);
        new MainScreenCallbacks(fragment, 9).onResult(amount);
        await(model.userSource);
        assertTrue(model.userSource.getValue().data.isResultCodeDefault());
        assertEquals(playerDiamonds - amount.getCount(), Store.num(player, "di"));
        assertEquals(authorDiamonds + amount.getCount(), Store.num(author, "di"));
    }
}
