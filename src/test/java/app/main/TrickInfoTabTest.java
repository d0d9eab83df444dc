package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.ConsoleGamesTest;
import app.trick.TrickDetailFragment;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.tricks.BookmarksFragment;
import app.comment.CommentListFragment;
import app.trick.stats.TrickStatsFragment;
import java.util.ArrayList;
import java.util.List;

/** The drawer's bookmarks (player), the bookmarked trick's page with its four tabs, and its Info tab's like, comment and report. */
@RunWith(RobolectricTestRunner.class)
public class TrickInfoTabTest {

    @After
    public void forget() throws Exception {
        InterstitialAd.showing = null;
        Host.forget();
    }

    static MainActivity main;

    /** The bookmarked trick's page, its Info tab. */
    static TrickFragment openInfoTab() throws InterruptedException {
        TrickDetailFragment page = openPage();
        TabLayout tabs = page.binding.tabLayout;
        int info = 0;
        while (!page.getString(2131821242).contentEquals(tabs.getTabAt(info).getText())) info++;
        tabs.getTabAt(info).view.performClick();
        // the tab's content arrives from the server
        assertTrue(Host.waitFor(() -> infoTab(page) != null && infoTab(page).binding.scroll.getVisibility() == View.VISIBLE));
        return infoTab(page);
    }

    /** From the launcher (player): drawer entry 506, the bookmarked trick's row, its page with four tabs. */
    public static TrickDetailFragment openPage() throws InterruptedException {
        main = Host.launch("tkn-player-00000000000000000002", "2");
        Host.tapDrawerEntry(main, 506);
        Host.waitFor(() -> main.getCurrentFragment() instanceof BookmarksFragment
                && ((BookmarksFragment) main.getCurrentFragment()).binding.recycler.getAdapter().getItemCount() > 0);
        RecyclerView bookmarks = ((BookmarksFragment) main.getCurrentFragment()).binding.recycler;
        bookmarks.measure(0, 0);
        bookmarks.layout(0, 0, 1000, 5000);
        bookmarks.getChildAt(0).performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof TrickDetailFragment);
        TrickDetailFragment page = (TrickDetailFragment) main.getCurrentFragment();
        Host.settle();
        TabLayout tabs = page.binding.tabLayout;
        // trick, list, info and comments
        assertEquals(4, tabs.getTabCount());
        return page;
    }

    static List<String> texts(View screen, List<String> into) {
        into.clear();
        ConsoleGamesTest.texts(screen, into);
        return into;
    }

    static CommentListFragment commentsTab(TrickDetailFragment page) {
        for (androidx.fragment.app.Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (tab instanceof CommentListFragment && tab.getView() != null) return (CommentListFragment) tab;
        }
        return null;
    }

    static TrickFragment infoTab(TrickDetailFragment page) {
        for (androidx.fragment.app.Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (tab instanceof TrickFragment && tab.getView() != null) return (TrickFragment) tab;
        }
        return null;
    }

    @Test
    public void theStatsListWhoLikedIt() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        TrickFragment info = openInfoTab();
        info.binding.firstIcon.performClick();
        assertTrue(Host.waitFor(() -> Store.holds(Store.list(server.store.find("tricks", "tr_id", 1), "_likers"), 2)));
        // the page's likes count, tapped where it stands, opens the trick's stats: its likers, the like dated today
        Host.tap(((TrickDetailFragment) main.getCurrentFragment()).binding.content);
        List<String> shown = new ArrayList<>();
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(new java.util.Date());
        assertTrue(shown.toString(), Host.waitFor(() -> main.getCurrentFragment() instanceof TrickStatsFragment
                && main.getCurrentFragment().getView() != null && texts(main.getCurrentFragment().getView(), shown).contains("player") && shown.contains(today)));
    }

    @Test
    public void aCommentIsPostedAndAnEmptyOneRefused() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        TrickFragment info = openInfoTab();
        int before = server.store.rows("trickComments", c -> Store.num(c, "_tr") == 1).size();
        info.binding.searchInput.setText("");
        info.binding.actionButton.performClick();
        Host.settle();
        assertEquals(before, server.store.rows("trickComments", c -> Store.num(c, "_tr") == 1).size());

        info.binding.searchInput.setText("Works on my console too");
        info.binding.actionButton.performClick();
        assertTrue(Host.waitFor(() -> server.store.rows("trickComments", c -> Store.num(c, "_tr") == 1 && Store.num(c, "u_id") == 2
                && "Works on my console too".equals(Store.text(c, "cm_tx"))).size() == 1));
        Host.settle();
        // the tab still shows the posted comment as the user's own
        assertEquals("Works on my console too", info.binding.searchInput.getText().toString());
        // the Comments tab lists the trick's comments, the posted one with them
        TrickDetailFragment page = (TrickDetailFragment) main.getCurrentFragment();
        int comments = 0;
        while (!page.getString(2131821240).contentEquals(page.binding.tabLayout.getTabAt(comments).getText())) comments++;
        page.binding.tabLayout.getTabAt(comments).view.performClick();
        List<String> shown = new ArrayList<>();
        assertTrue(shown.toString(), Host.waitFor(() -> commentsTab(page) != null && texts(commentsTab(page).getView(), shown).contains("Works on my console too")
                && shown.contains("Glad it helps.")));
    }

    @Test
    public void aReportIsSent() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        TrickFragment info = openInfoTab();
        info.binding.thirdIcon.performClick();
        Host.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the reason "Not working" (the seeded reason 2), then the dialog's send button
        View reason = ConsoleGamesTest.withText(dialog, "Not working");
        while (!reason.hasOnClickListeners()) reason = (View) reason.getParent();
        reason.performClick();
        ConsoleGamesTest.withText(dialog, info.getString(R.string.all_please_select_an_answer)).performClick();
        JsonObject trick = server.store.find("tricks", "tr_id", 1);
        assertTrue(Host.waitFor(() -> !Store.list(trick, "_reports").isEmpty()));
        JsonObject report = Store.list(trick, "_reports").get(0).getAsJsonObject();
        assertEquals(2, Store.num(report, "u_id"));
        assertEquals(2, Store.num(report, "tjo_id"));
    }

    @Test
    public void theInterstitialShowsOnce() throws InterruptedException {
        ConsoleServer.start();
        openInfoTab();
        // the trick's main content carries the seeded interstitial (location 2), shown as the page opens
        assertTrue(Host.waitFor(() -> InterstitialAd.showing != null));
        assertEquals("trick-full", InterstitialAd.showing.getAdUnitId());
        InterstitialAd.showing.dismiss();
        Host.settle();
        assertEquals(null, InterstitialAd.showing);
    }
}
