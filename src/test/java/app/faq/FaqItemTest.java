package app.faq;

import static org.junit.Assert.assertEquals;

import com.zenlavio.console.activity.main.MainTaskDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** A FAQ item: a vote that the answer helped. */
@RunWith(RobolectricTestRunner.class)
public class FaqItemTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void aUsefulVoteIsCounted() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        FaqViewModel model = new FaqViewModel(2);
        List<Void> seen = new ArrayList<>();
        model.status.observeForever(seen::add);
        // the item's "useful" answer
        new MainTaskDispatcher(true, 4).handle(model.loader.getValue());
        for (int tries = 0; tries < 100 && !server.store.find("faqs", "faq_id", 2).has("_votes"); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, server.store.find("faqs", "faq_id", 2).getAsJsonObject("_votes").get("3").getAsInt());
    }
}
