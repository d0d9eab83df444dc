package app.tricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.UiState;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEntry;
import app.auth.ConsoleAccountManager;
import app.state.LoadState;
import app.trick.TrickViewState;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A trick bookmarked on its screen shows up in the bookmark list. */
@RunWith(RobolectricTestRunner.class)
public class TrickBookmarkTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void aBookmarkedTrickIsListed() throws InterruptedException {
        ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        TrickViewState state = new TrickViewState();
        state.errorSignal.observeForever(v -> { });
        Trick trick = new Trick(3);
        state.trickSource.setValue(trick);
        // the bookmark button of the trick screen
        UiState.KIND_12.dispatch(state);
        for (int tries = 0; tries < 100 && (state.userTrickRequest.getValue() == null
                || state.userTrickRequest.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(trick.isBookmarked());

        BookmarksViewModel bookmarks = new BookmarksViewModel();
        List<PagedList<AdEntry<Trick>>> seen = new ArrayList<>();
        bookmarks.tricksData.observeForever(seen::add);
        List<Integer> ids = new ArrayList<>();
        for (int tries = 0; tries < 100 && ids.size() < 2; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            ids.clear();
            if (!seen.isEmpty()) for (AdEntry<Trick> e : seen.get(seen.size() - 1)) if (e.ad != null) ids.add(e.ad.getId());
        }
        // the new one and the seeded bookmark, newest trick first
        assertEquals(List.of(3, 1), ids);
    }
}
