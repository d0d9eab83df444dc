package app.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.object.RankingCat;
import com.zenlavio.console.object.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdEntry;
import app.prefs.PrefWriter;
import app.ranking2.RankingFragment;
import app.sylevan.UserTricksFragment;
import app.tabs.TabsFragment;
import app.users.TopUsersFragment;

/** The older home layout's rankings tab shows its Top games and Top users entries, which open their lists: the ranking categories, the users by score. */
@RunWith(RobolectricTestRunner.class)
public class RankingCategoriesTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void theRankingEntriesOpenTheirLists() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putInt(context, "new_home_page", 0);
        // Top games only warns (in English) under the default English interface
        PrefWriter.putString(context, "interface_language", "fa");
        MainActivity main = Host.launch(null, null);
        main.binding.bottomNavigation.findViewById(R.id.nav_rankings).performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof RankingFragment);
        View games = main.getCurrentFragment().requireView().findViewById(R.id.stack_item_1);
        View users = main.getCurrentFragment().requireView().findViewById(R.id.stack_item_2);
        assertTrue(games.isShown() && users.isShown());
        assertEquals(context.getString(R.string.top_games_screen_title), ((TextView) games.findViewById(R.id.gamesText)).getText().toString());
        assertEquals(context.getString(R.string.top_users_screen_title), ((TextView) users.findViewById(R.id.addText)).getText().toString());

        games.performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof TopGamesFragment
                && ((TopGamesFragment) main.getCurrentFragment()).adapter.getItemCount() == 3);
        RankingCat first = (RankingCat) ((TopGamesFragment) main.getCurrentFragment()).adapter.getCurrentList().get(0);
        assertEquals("Racing", first.getCatName());

        main.onBackPressed();
        Host.waitFor(() -> main.getCurrentFragment() instanceof RankingFragment);
        main.getCurrentFragment().requireView().findViewById(R.id.stack_item_2).performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof TopUsersFragment
                && ((TopUsersFragment) main.getCurrentFragment()).adapter.getItemCount() > 0);
        List<Integer> ids = new ArrayList<>();
        for (AdEntry<User> entry : ((TopUsersFragment) main.getCurrentFragment()).adapter.getCurrentList()) {
            if (!entry.isAdItem()) ids.add(entry.ad.getId());
        }
        // player (340), retrofan (120), speedrun (60); the guests are not ranked
        assertEquals(Arrays.asList(2, 3, 4), ids);
    }

    /** The rankings tab's Top users, signed in with this token. */
    static TopUsersFragment topUsers(String token, String userId) throws InterruptedException {
        PrefWriter.putInt(RuntimeEnvironment.getApplication(), "new_home_page", 0);
        MainActivity main = Host.launch(token, userId);
        main.binding.bottomNavigation.findViewById(R.id.nav_rankings).performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof RankingFragment);
        main.getCurrentFragment().requireView().findViewById(R.id.stack_item_2).performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof TopUsersFragment
                && ((TopUsersFragment) main.getCurrentFragment()).adapter.getItemCount() > 0);
        Host.settle();
        return (TopUsersFragment) main.getCurrentFragment();
    }

    @Test
    public void theListAdShowsAmongTheUsers() throws Exception {
        TopUsersFragment users = topUsers("tkn-player-00000000000000000002", "2");
        // the seeded list ad at position 2, among the three users
        assertEquals(4, users.adapter.getItemCount());
        assertTrue(users.adapter.getCurrentList().get(2).isAdItem());
        RecyclerView list = users.binding.list;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.isShown());
    }

    /** The VIP user (No ads) on a list asked with the user's token (top users go without one): the drawer's My tricks. */
    @Test
    public void theVipUserSeesNoListAd() throws Exception {
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        Host.tapDrawerEntry(main, 508);
        Host.waitFor(() -> main.getCurrentFragment() instanceof TabsFragment);
        TabsFragment tabs = (TabsFragment) main.getCurrentFragment();
        Host.waitFor(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserTricksFragment
                && ((UserTricksFragment) f).adapter.getItemCount() >= 3));
        Host.settle();
        UserTricksFragment mine = (UserTricksFragment) tabs.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UserTricksFragment).findFirst().get();
        // retrofan's three tricks, where a non-VIP user's page would hold the list ad at position 2
        assertEquals(3, mine.adapter.getItemCount());
        for (Object entry : mine.adapter.getCurrentList()) assertTrue(!((AdEntry<?>) entry).isAdItem());
    }
}
