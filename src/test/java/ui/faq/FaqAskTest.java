package ui.faq;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.auth.ConsoleAccountManager;
import app.deeplink.DeepLinkTask;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** Asking a new FAQ question: the server keeps it for the asking user. */
@RunWith(RobolectricTestRunner.class)
public class FaqAskTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void anAskedQuestionIsKept() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        FaqViewState state = new FaqViewState();
        state.enabled.observeForever(enabled -> { });
        // the ask screen's send button (InputFormBinding.onItemClick)
        new DeepLinkTask("Can I play offline?", 12).accept(state);
        for (int tries = 0; tries < 100 && server.store.rows("askedQuestions", null).isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, server.store.rows("askedQuestions", q -> q.get("u_id").getAsInt() == 3
                && "Can I play offline?".equals(q.get("ques").getAsString())).size());
    }
}
