package app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.object.TrickComment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.state.LoadState;
import consoleserver.ConsoleServer;
import model.CommentPayload;
import net.ellazo.AuthCredentials;

/** A comment posted on a trick is stored and shows up in the trick's comment list. */
@RunWith(RobolectricTestRunner.class)
public class TrickCommentTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void aPostedCommentIsListed() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        CommentListViewModel screen = new CommentListViewModel();
        CommentViewModel model = screen.pageRepository.getValue();
        screen.loadingState.observeForever(p -> { });

        // the input dialog's confirm (DispatchCallback kind 12) on the comments of trick 3
        new CommentSendRequest(3, new CommentPayload(null, null, "Still works in 2026"), 1).send(model);
        for (int tries = 0; tries < 100 && (model.commentRepository.getValue() == null
                || model.commentRepository.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(model.commentRepository.getValue().data.isResultCodeDefault());
        long stored = server.store.rows("trickComments", c -> c.get("_tr").getAsInt() == 3).size();

        // the list opens on the trick, then reloads once connected (CommentEventHandler.onConnected)
        model.pageIndex = 3;
        CallbackRouter.RELOAD_COMMENTS.dispatch(model);
        List<PagedList<TrickComment>> seen = new ArrayList<>();
        screen.commentsLiveData.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).size() < stored); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(stored, seen.get(seen.size() - 1).size());
        assertEquals("Still works in 2026", seen.get(seen.size() - 1).get(0).getText());
    }
}
