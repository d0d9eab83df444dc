package app.trick2;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.auth.ConsoleAccountManager;
import app.billing.model.TitleIconItem;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** Unpublishing a trick from its page: a moderator's choice, and its author's own request. */
@RunWith(RobolectricTestRunner.class)
public class TrickUnpublishTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    private void unpublished(JsonObject trick) throws InterruptedException {
        for (int tries = 0; tries < 100 && Store.num(trick, "pu") == 1; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        int published = Store.num(trick, "pu");
        trick.addProperty("pu", 1);
        assertEquals(0, published);
    }

    private TrickFragment pageOf(int trickId) {
        TrickFragment page = new TrickFragment();
        page.trick = new Trick(trickId);
        page.trickState = new TrickViewModel();
        // TrickFragment.onViewCreated observes the model's answers
        page.trickState.trickLiveState.observeForever(done -> { });
        return page;
    }

    @Test
    public void aModeratorUnpublishesAnothersTrick() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        // the moderator's option list on retrofan's trick 1: its first reason
        new TrickObserver(pageOf(1), 0).onItemChosen(new TitleIconItem("reason", 1));
        unpublished(server.store.find("tricks", "tr_id", 1));
    }

    @Test
    public void anAuthorUnpublishesTheirOwnTrick() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        // the page's action on a trusted trick (TrickDetailBinding4)
        new TaskActions(3, 0).dispatch(pageOf(3).trickState.trickSource.getValue());
        unpublished(server.store.find("tricks", "tr_id", 3));
    }
}
