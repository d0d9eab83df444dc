package app.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdEntry;
import app.deeplink.DeepLinkTask;
import consoleserver.ConsoleServer;

/** The top users screen ranks the registered users by score. */
@RunWith(RobolectricTestRunner.class)
public class TopUsersTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void usersAreRankedByScoreWithTheListAd() throws InterruptedException {
        ConsoleServer.start();
        // as TopUsersFragment.onViewCreated, without a saved search
        TopUsersViewModel viewModel = new TopUsersViewModel.TopUsersViewModelFactory(null).create(TopUsersViewModel.class);
        new DeepLinkTask(null, 27).accept(viewModel.state.getValue());
        List<PagedList<AdEntry<User>>> seen = new ArrayList<>();
        viewModel.userList.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<Integer> ids = new ArrayList<>();
        for (AdEntry<User> entry : seen.get(seen.size() - 1)) if (!entry.isAdItem()) ids.add(entry.ad.getId());
        // player (340), retrofan (120), speedrun (60); the guest is not ranked
        assertEquals(Arrays.asList(2, 3, 4), ids);
        // a page of three holds the seeded list ad at its position (2) for a user who is not VIP
        assertTrue(seen.get(seen.size() - 1).get(2).isAdItem());
    }
}
