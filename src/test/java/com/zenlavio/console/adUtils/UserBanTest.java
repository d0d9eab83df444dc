package com.zenlavio.console.adUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefWriter;
import app.userdetail.UserDetailFragment;
import app.users.TopUsersFragment;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** From the launcher, the moderator player opens retrofan's page from the top users and bans, then warns, then reports retrofan from its menu. */
@RunWith(RobolectricTestRunner.class)
public class UserBanTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** From the launcher (player, the moderator): Ranking, Top users, retrofan's row; retrofan's page. */
    private static UserDetailFragment retrofansPage() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putInt(context, "new_home_page", 0);
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        main.binding.bottomNavigation.findViewById(R.id.nav_rankings).performClick();
        Host.waitFor(() -> main.getCurrentFragment().getView() != null && main.getCurrentFragment().getView().findViewById(R.id.stack_item_2) != null);
        main.getCurrentFragment().requireView().findViewById(R.id.stack_item_2).performClick(); // Top users
        Host.waitFor(() -> main.getCurrentFragment() instanceof TopUsersFragment
                && ((TopUsersFragment) main.getCurrentFragment()).adapter.getItemCount() > 1);
        RecyclerView users = ((TopUsersFragment) main.getCurrentFragment()).binding.list;
        users.measure(0, 0);
        users.layout(0, 0, 1000, 3000);
        // player (340) first, then retrofan
        users.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof UserDetailFragment && ((UserDetailFragment) main.getCurrentFragment()).binding.user != null);
        UserDetailFragment page = (UserDetailFragment) main.getCurrentFragment();
        assertEquals(3, page.userId);
        return page;
    }

    @Test
    public void aModeratorBansAndWarnsAUserFromTheUserPage() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        UserDetailFragment page = retrofansPage();
        JsonObject retrofan = server.store.find("users", "u_id", 3);
        // retrofan's VIP card takes the seed's colour
        assertEquals(0xFFCC6633, ((ColorDrawable) page.binding.backgroundView.getBackground()).getColor());

        // ban: its reason (the third row, id 5), its length (the second row: 2 days), the parts to remove, the server's question confirmed
        menu(page, "Block this user");
        assertEquals(List.of("Ban from commenting", "Hide profile", "Ban from commenting + Hide profile", "Ban from Posting tricks", "Ban from a section"), names());
        assertEquals("Apply", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mDeleteButton)).getText().toString());
        choose(2);
        choose(1);
        confirm(check(0));
        Host.waitFor(() -> retrofan.has("_ban_until"));
        assertEquals(2, (retrofan.get("_ban_until").getAsLong() - System.currentTimeMillis() / 1000 + 60) / 86400);

        // warn: its reason, its level, the parts, confirmed
        menu(page, "Star this user");
        assertEquals(List.of("Ban from commenting", "Hide profile", "Ban from commenting + Hide profile"), names());
        choose(0);
        choose(0);
        confirm(check(0));
        Host.waitFor(() -> Store.num(retrofan, "_warn") == 1);
        assertEquals(1, Store.num(retrofan, "_warn"));
    }

    @Test
    public void aUserIsReportedFromTheUserPage() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        UserDetailFragment page = retrofansPage();
        menu(page, "Report");
        assertEquals(List.of("Offensive content", "Spam", "Other"), names());
        choose(1);
        Host.waitFor(() -> Store.num(server.store.find("users", "u_id", 3), "_rprt") == 1);
        assertEquals(1, Store.num(server.store.find("users", "u_id", 3), "_rprt"));
    }

    /** The names the open choice dialog's rows show, and that none shows its untick button. */
    static List<String> names() {
        List<String> names = new ArrayList<>();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.buttonContainer);
        for (int row = 0; row < rows.getChildCount(); row++) {
            TextView name = rows.getChildAt(row).findViewById(R.id.scroll_view);
            if (name.isShown()) names.add(name.getText().toString());
            assertFalse(rows.getChildAt(row).findViewById(R.id.stack_item_1).isShown());
        }
        return names;
    }

    /** Taps the page's menu button and the popup's item with these words. */
    private static void menu(UserDetailFragment page, String words) throws Exception {
        Host.tap(page.binding.actionButton);
        Host.settle();
        Host.tapText(words);
        Host.settle();
    }

    /** Picks a row of the open choice dialog and sends it. */
    private static void choose(int row) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.buttonContainer)).getChildAt(row).performClick();
        dialog.findViewById(R.id.mDeleteButton).performClick();
        Host.settle();
    }

    /** Checks a box of the open check list dialog and sends it. */
    private static Dialog check(int row) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.buttonContainer)).getChildAt(row)).getChildAt(0).performClick();
        dialog.findViewById(R.id.mDeleteButton).performClick();
        return dialog;
    }

    /** The server's question (a new dialog), confirmed. */
    private static void confirm(Dialog sent) throws InterruptedException {
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != sent);
        ShadowDialog.getLatestDialog().findViewById(R.id.mDeleteButton).performClick();
        Host.settle();
    }
}
