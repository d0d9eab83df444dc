package com.zenlavio.console.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.binding.ClickableButtonsBinding;
import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** Every bottom-navigation tab and drawer entry, selected as the app does, opens its screen (player, a moderator: entry 540 is listed). */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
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

    /** Waits for a new screen (the server's answers come on OkHttp's threads) and asserts its class. */
    private static void assertShown(Class<?> screen, MainActivity main, Object before) throws InterruptedException {
        for (int tries = 0; tries < 100 && (!screen.isInstance(main.getCurrentFragment()) || main.getCurrentFragment() == before); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(screen, main.getCurrentFragment().getClass());
        assertNotSame(before, main.getCurrentFragment());
    }

    @Test
    public void everyTabAndDrawerEntryOpensItsScreen() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // an earlier test's MainActivity, still resumed, would take the screen requests (one taker each)
        liveevent.EventBus.entries.clear();
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putBoolean(context, "need_intro", false);
        // the VIP and judging entries only warn (in English) under the default English interface
        PrefWriter.putString(context, "interface_language", "fa");
        app.auth.ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        MainActivity main = launchAndWait();
        int[] tabs = {R.id.nav_categories, R.id.nav_home, R.id.nav_account};
        Class<?>[] tabScreens = {app.main.listeners.TrickEditFragment.class, app.home2.HomeFragment.class, app.favorites.FavoritesFragment.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            Object before = main.getCurrentFragment();
            main.binding.bottomNavigation.setSelectedItemId(tabs[tab]);
            assertShown(tabScreens[tab], main, before);
        }
        // drawer rows: the header's account (-8012), then each entry by its code; 504 shows the coin
        // list dialog and 512 the share sheet
        Map<Integer, Class<?>> entries = Map.ofEntries(Map.entry(-8012, app.userdetail.UserDetailFragment.class),
                Map.entry(502, account.ProfileFragment.class), Map.entry(503, app.vip2.VipPlansFragment.class),
                Map.entry(506, app.tricks.BookmarksFragment.class), Map.entry(505, app.main.listeners.TrickEditFragment.class),
                Map.entry(508, app.tabs.TabsFragment.class), Map.entry(509, fensanex.FensaNexFragment.class),
                Map.entry(510, ui.social.SocialMediaFragment.class), Map.entry(511, app.faq2.FaqFragment.class),
                Map.entry(507, app.settings.SettingsListFragment.class), Map.entry(501, app.ui.GalleryFragment.class),
                Map.entry(540, app.cyvivia.AllCyviViaFragment.class));
        RecyclerView drawer = main.binding.recyclerView;
        for (int position = 0; position < drawer.getAdapter().getItemCount(); position++) {
            main.binding.drawerLayout.openDrawer(8388611);
            drawer.scrollToPosition(position);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Object before = main.getCurrentFragment();
            RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(position);
            assertTrue(row.itemView.getHeight() > 0);
            if (position == 0) ((app.binding.ViewHolderBinding) ((app.adapters.MainMenuAdapter.MainMenuViewHolder) row).binding).optionsBinding.getRoot().performClick();
            else row.itemView.performClick();
            int code = position == 0 ? -8012 : main.adapter.menuItems.get(position - 1).item.index;
            if (code == 504) {
                settle();
                assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the coin list
                ShadowDialog.getLatestDialog().dismiss();
            } else if (code == 512) {
                settle();
                Intent chooser = shadowOf(main).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            } else {
                assertShown(entries.get(code), main, before);
            }
            // the account's and the new trick form's rows read what they open, and so do the screens' titles
            if (code == 502 || code == 505) {
                String words = code == 502 ? "Account" : "Posting tricks";
                assertNotNull(app.filter.ConsoleGamesTest.withText(row.itemView, words));
                settle();
                assertEquals(words, main.subtitleText.get());
            }
        }
        // the moderators' entry was among the rows tapped
        assertTrue(main.adapter.menuItems.stream().anyMatch(entry -> entry.item.index == 540));

        // the gallery's two buttons, laid out with their words, and all wallpapers (RingtoneListTest takes its ringtones button)
        Object moderation = main.getCurrentFragment();
        com.zenlavio.console.Host.tapDrawerEntry(main, 501);
        assertShown(app.ui.GalleryFragment.class, main, moderation);
        Object gallery = main.getCurrentFragment();
        ClickableButtonsBinding buttons = DataBindingUtil.getBinding(main.getCurrentFragment().getView());
        settle();
        assertTrue(buttons.frameTwo.getHeight() > 0 && buttons.frameOne.getHeight() > 0);
        assertEquals(main.getString(R.string.item_category_four), ((TextView) buttons.frameTwo.findViewById(R.id.secondLabel)).getText().toString());
        assertEquals(main.getString(R.string.item_category_three), ((TextView) buttons.frameOne.findViewById(R.id.firstLabel)).getText().toString());
        buttons.frameTwo.performClick();
        assertShown(app.wallpaper.WallpaperFragment.class, main, gallery);
        app.wallpaper.WallpaperFragment wallpapers = (app.wallpaper.WallpaperFragment) main.getCurrentFragment();
        assertTrue(com.zenlavio.console.Host.waitFor(() -> wallpapers.adapter.getCurrentList() != null && wallpapers.adapter.getCurrentList().stream()
                .filter(entry -> !((app.ads.AdEntry<?>) entry).isAdItem()).count() == server.store.rows("wallpapers", null).size()));

        // the older home layout's tabs
        PrefWriter.putInt(context, "new_home_page", 0);
        main = launchAndWait();
        Object before = main.getCurrentFragment();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_rankings);
        assertShown(app.ranking2.RankingFragment.class, main, before);
        before = main.getCurrentFragment();
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_consoles);
        assertShown(app.consoles.ConsolesFragment.class, main, before);
    }
}
