package app.trick2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.auth.ConsoleAccountManager;
import app.filter.ConsoleGamesTest;
import app.prefs.PrefWriter;
import app.trick.TrickDetailFragment;
import app.main.TrickInfoTabTest;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** Unpublishing a trick from its page's trick tab: a moderator's choice, and its author's own request. */
@RunWith(RobolectricTestRunner.class)
public class TrickUnpublishTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** The trick's shared link (d?t=ID) opened by a signed-in user, as MainActivity handles it: the page's trick tab. */
    static TrickFragment trickTab(String token, String userId, int trickId) throws InterruptedException {
        Host.setUp();
        // an earlier test's MainActivity, still resumed, would take the screen requests (one taker each)
        liveevent.EventBus.entries.clear();
        PrefWriter.putBoolean(RuntimeEnvironment.getApplication(), "need_intro", false);
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials(token, null, userId));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/d?t=" + trickId));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof TrickDetailFragment));
        Host.settle();
        return trickTab((TrickDetailFragment) main.getCurrentFragment());
    }

    /** The trick page's trick tab, once it holds the trick. */
    public static TrickFragment trickTab(TrickDetailFragment page) throws InterruptedException {
        TabLayout tabs = page.binding.tabLayout;
        int tab = 0;
        while (!page.getString(2131821241).contentEquals(tabs.getTabAt(tab).getText())) tab++;
        tabs.getTabAt(tab).view.performClick();
        TrickFragment[] shown = new TrickFragment[1];
        assertTrue(Host.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof TrickFragment && f.getView() != null && ((TrickFragment) f).trick != null) shown[0] = (TrickFragment) f;
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    @Test
    public void aModeratorUnpublishesAnothersTrick() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // player, a moderator, on retrofan's trick 1 (bookmarked): the options button, then the list's first reason
        TrickFragment tab = trickTab(TrickInfoTabTest.openPage());
        ((app.binding.TrickDetailBinding4) tab.binding).optionsButton.performClick();
        Host.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ConsoleGamesTest.tap(ConsoleGamesTest.withText(dialog, tab.getString(2131821119)));
        JsonObject trick = server.store.find("tricks", "tr_id", 1);
        assertTrue(Host.waitFor(() -> Store.num(trick, "pu") == 0));
    }

    @Test
    public void anAuthorUnpublishesTheirOwnTrick() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // retrofan on their own trick 3: the options button asks to take it down
        TrickFragment tab = trickTab("tkn-retrofan-0000000000000000003", "3", 3);
        ((app.binding.TrickDetailBinding4) tab.binding).optionsButton.performClick();
        JsonObject trick = server.store.find("tricks", "tr_id", 3);
        assertTrue(Host.waitFor(() -> Store.num(trick, "pu") == 0));
        assertEquals(0, Store.num(trick, "pu"));
    }
}
