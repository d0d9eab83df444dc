package com.zenlavio.console.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.db.AppDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** Every bottom-navigation tab and drawer entry, selected as the app does, opens its screen (retrofan, VIP). */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void forget() throws Exception {
        Executors.newSingleThreadExecutor().submit(AppDB.getInstance(RuntimeEnvironment.getApplication())::clearAllTables).get();
        MainApplication.appContextRef = null;
        AppDB.INSTANCE = null;
        app.auth.ConsoleAccountManager.instance = null;
    }

    private static MainActivity launchAndWait() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tries = 0; tries < 100 && !(main.isCartShown && main.getCurrentFragment() != null); tries++) {
            settle();
        }
        return main;
    }

    private static void settle() throws InterruptedException {
        for (int tries = 0; tries < 10; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void everyTabAndDrawerEntryOpensItsScreen() throws InterruptedException {
        ConsoleServer.start();
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putBoolean(context, "need_intro", false);
        // the VIP and judging entries only warn (in English) under the default English interface
        PrefWriter.putString(context, "interface_language", "fa");
        app.auth.ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        MainActivity main = launchAndWait();
        Map<Integer, Class<?>> tabs = Map.of(R.id.nav_categories, app.main.listeners.TrickEditFragment.class,
                R.id.nav_home, app.home2.HomeFragment.class, R.id.nav_account, app.favorites.FavoritesFragment.class);
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            main.binding.bottomNavigation.setSelectedItemId(tab.getKey());
            settle();
            assertEquals(tab.getValue(), main.getCurrentFragment().getClass());
        }
        // drawer rows: the header's account (-8012), then each entry's code; null = not a fragment
        Map<Integer, Class<?>> entries = Map.ofEntries(Map.entry(-8012, app.userdetail.UserDetailFragment.class),
                Map.entry(502, account.ProfileFragment.class), Map.entry(503, account.ProfileFragment.class),
                Map.entry(506, app.tricks.BookmarksFragment.class), Map.entry(505, app.main.listeners.TrickEditFragment.class),
                Map.entry(508, app.tabs.TabsFragment.class), Map.entry(509, fensanex.FensaNexFragment.class),
                Map.entry(510, ui.social.SocialMediaFragment.class), Map.entry(511, app.faq2.FaqFragment.class));
        RecyclerView drawer = main.binding.recyclerView;
        for (int position = 0; position < drawer.getAdapter().getItemCount(); position++) {
            main.binding.drawerLayout.openDrawer(8388611);
            drawer.scrollToPosition(position);
            drawer.measure(0, 0);
            drawer.layout(0, 0, 1000, 5000);
            RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(position);
            if (position == 0) ((app.binding.ViewHolderBinding) ((app.adapters.MainMenuAdapter.MainMenuViewHolder) row).binding).optionsBinding.getRoot().performClick();
            else row.itemView.performClick();
            settle();
            int code = position == 0 ? -8012 : main.adapter.menuItems.get(position - 1).item.index;
            if (code == 504) {
                assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the coin list
                ShadowDialog.getLatestDialog().dismiss();
            } else if (code == 512) {
                Intent chooser = shadowOf(main).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            } else {
                assertEquals("entry " + code, entries.get(code), main.getCurrentFragment().getClass());
            }
        }
        // the moderation entry (540) is listed for moderators only; its selection as the row sends it
        new MainDrawerListener(main).onItemSelected(540);
        settle();
        assertEquals(app.cyvivia.AllCyviViaFragment.class, main.getCurrentFragment().getClass());

        // the older home layout's tabs
        PrefWriter.putInt(context, "new_home_page", 0);
        main = launchAndWait();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_rankings);
        settle();
        assertEquals(app.ranking2.RankingFragment.class, main.getCurrentFragment().getClass());
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_consoles);
        settle();
        assertEquals(app.consoles.ConsolesFragment.class, main.getCurrentFragment().getClass());
    }
}
