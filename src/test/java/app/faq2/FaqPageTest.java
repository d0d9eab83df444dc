package app.faq2;

import static org.junit.Assert.assertEquals;

import android.view.View;


import com.google.android.material.chip.Chip;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.prefs.PrefWriter;
import app.support.SupportFragment;
import app.sync.SyncHelper;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** The FAQ page (drawer entry 511): a tag's questions, a row's answers, and its button to the support messages. */
@RunWith(RobolectricTestRunner.class)
public class FaqPageTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** Opens the drawer, taps the row of this entry code and waits for the FAQ page. */
    static FaqFragment openFaq(MainActivity main) throws InterruptedException {
        Object before = main.getCurrentFragment();
        Host.tapDrawerEntry(main, 511);
        Host.waitFor(() -> main.getCurrentFragment() instanceof FaqFragment && main.getCurrentFragment() != before);
        return (FaqFragment) main.getCurrentFragment();
    }

    static void layout(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 5000);
    }

    @Test
    public void aTagsRowShowsItsAnswers() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        FaqFragment faq = openFaq(main);
        // the tags' chips, then the first tag's questions (rows below the chips)
        List<String> tags = new ArrayList<>();
        server.store.rows("faqTags", null).forEach(t -> tags.add(t.get("tag_txt").getAsString()));
        Host.waitFor(() -> faq.searchBinding.chipGroup.getChildCount() == tags.size());
        assertEquals(tags.get(0), ((Chip) faq.searchBinding.chipGroup.getChildAt(0)).getText().toString());
        faq.searchBinding.chipGroup.getChildAt(0).performClick();
        int first = server.store.rows("faqTags", null).get(0).get("tag_id").getAsInt();
        int questions = server.store.rows("faqs", q -> q.get("_tag").getAsInt() == first).size();
        Host.waitFor(() -> faq.faqAdapter.getItemCount() == questions);
        assertEquals(questions, faq.faqAdapter.getItemCount());
        layout(faq.binding.list);
        faq.binding.list.getChildAt(1).performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof app.faq.FaqFragment);
        app.faq.FaqFragment item = (app.faq.FaqFragment) main.getCurrentFragment();
        int answers = Store.list(server.store.find("faqs", "faq_id", item.itemId), "answ").size();
        Host.waitFor(() -> item.adapter.getItemCount() == answers);
        assertEquals(answers, item.adapter.getItemCount());
    }

    @Test
    public void theSupportButtonLeadsToTheMessagesSentAndListed() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        // support only warns (in English) under the default English interface
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        // a new process: no sync has told it yet (an earlier test's sync set the process-wide switch)
        config.Preferences.getInstance().supportEnabled = false;
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        // hidden until a sync says support is enabled
        assertEquals(View.GONE, openFaq(main).binding.fab.getVisibility());
        // the account's sync, as the sync adapter runs it off the main thread
        Executors.newSingleThreadExecutor().submit(() -> SyncHelper.runSync(RuntimeEnvironment.getApplication())).get();
        FaqFragment faq = openFaq(main);
        assertEquals(View.VISIBLE, faq.binding.fab.getVisibility());
        Host.tap(faq.binding.fab);
        Host.waitFor(() -> main.getCurrentFragment() instanceof SupportFragment);
        SupportFragment support = (SupportFragment) main.getCurrentFragment();
        // no send button for an empty message
        assertEquals(View.GONE, support.binding.iconView.getVisibility());
        for (String text : new String[]{"My trick is gone", "It is back"}) {
            Host.type(support.binding.searchField, text);
            Host.settle();
            assertEquals(View.VISIBLE, support.binding.iconView.getVisibility());
            Host.tap(support.binding.iconView);
            Host.waitFor(() -> support.adapter.getItemCount() == 2 || Store.list(server.store.find("users", "u_id", 3), "_supp").toString().contains(text));
        }
        Host.waitFor(() -> support.adapter.getItemCount() == 2);
        assertEquals("[\"My trick is gone\",\"It is back\"]", Store.list(server.store.find("users", "u_id", 3), "_supp").toString());
        assertEquals(2, support.adapter.getItemCount());
    }
}
