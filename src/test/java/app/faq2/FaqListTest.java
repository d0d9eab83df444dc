package app.faq2;

import static org.junit.Assert.assertEquals;

import com.zenlavio.console.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.billing.model.Tag;
import app.dispatch.IndexedAction;
import consoleserver.ConsoleServer;
import listitems.AccountItem;
import net.ellazo.AuthCredentials;

/** The FAQ screen: its tags from the main list, and the questions of a chosen tag. */
@RunWith(RobolectricTestRunner.class)
public class FaqListTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    static void await(List<?> seen) throws InterruptedException {
        for (int tries = 0; tries < 100 && seen.isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theMainListGivesTheTags() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        List<List<Tag>> seen = new ArrayList<>();
        new FaqViewModel().faqList.observeForever(tags -> { if (tags != null) seen.add(tags); });
        await(seen);
        List<String> names = new ArrayList<>();
        for (Tag tag : seen.get(0)) names.add(tag.getTagText());
        List<String> expected = new ArrayList<>();
        server.store.rows("faqTags", null).forEach(t -> expected.add(t.get("tag_txt").getAsString()));
        assertEquals(expected, names);
    }

    @Test
    public void aChosenTagGivesItsQuestions() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        FaqViewModel model = new FaqViewModel();
        List<List<AccountItem>> seen = new ArrayList<>();
        model.categoryList.observeForever(seen::add);
        // a tag chip's click (FaqObserver kind 0's onResult)
        new IndexedAction(2, 20).run(model.repository.getValue());
        await(seen);
        assertEquals(server.store.rows("faqs", q -> q.get("_tag").getAsInt() == 2).size(), seen.get(0).size());
    }
}
