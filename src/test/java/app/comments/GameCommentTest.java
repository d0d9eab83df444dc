package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import app.auth.ConsoleAccountManager;
import app.billing.model.FloatStringPair;
import app.dispatch.IndexedAction;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A game's comments screen: its list, a comment posted with a rating, a comment deleted. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentTest {

    ConsoleServer server;
    CommentViewModel viewModel;
    final List<PagedList<GameComment>> seen = new ArrayList<>();

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    /** As GameInfoFragment opens CommentFragment: the loaded game, its comments observed. */
    void open(int gameId) throws InterruptedException {
        server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        viewModel = new CommentViewModel.CommentViewModelFactory(
                new Gson().fromJson(server.store.find("games", "ga_id", gameId), Game.class), 0).create(CommentViewModel.class);
        viewModel.comments.observeForever(seen::add);
        viewModel.loadingState.observeForever(position -> { });
        viewModel.emptyState.observeForever(result -> { });
        await(size -> size > 0);
    }

    void await(IntPredicate done) throws InterruptedException {
        for (int tries = 0; tries < 100 && (seen.isEmpty() || !done.test(seen.get(seen.size() - 1).size())); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aGamesCommentsAreListed() throws InterruptedException {
        open(1);
        assertEquals(1, seen.get(seen.size() - 1).size());
        assertEquals("Fast and fun.", seen.get(seen.size() - 1).get(0).getText());
    }

    @Test
    public void aRatedCommentIsStoredAndListed() throws InterruptedException {
        open(1);
        // the rating form's send (SettingsBinding): stars and text
        new ActionDispatcher2(4f, "Tight curves.").handle(viewModel.session.getValue());
        await(size -> size == 2);
        JsonObject stored = server.store.rows("gameComments", c -> c.get("u_id").getAsInt() == 2 && c.get("ga_id").getAsInt() == 1).get(0);
        assertEquals(4f, stored.get("sc").getAsFloat(), 0f);
        assertEquals("Tight curves.", seen.get(seen.size() - 1).get(0).getText());
    }

    @Test
    public void aRatingWithoutStarsIsNotSent() throws InterruptedException {
        server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        // Cave Quest as the game's answer gives it to retrofan: with retrofan's comment, text and no stars (cm_sc)
        JsonObject game = server.store.find("games", "ga_id", 3).deepCopy();
        game.add("cm_sc", server.store.find("gameComments", "ga_cm_id", 3));
        viewModel = new CommentViewModel.CommentViewModelFactory(new Gson().fromJson(game, Game.class), 0).create(CommentViewModel.class);
        viewModel.sessionResult.observeForever(form -> { });
        // the rating form (FileEntryTaskRouter kind 4) starts from that comment; its send, untouched, hands it back
        FileEntryTaskRouter.VARIANT_4.dispatch(viewModel.session.getValue());
        FloatStringPair form = viewModel.session.getValue().sessionResult.getValue().holder.value;
        assertEquals(0f, form.score, 0f);
        new ActionDispatcher2(form.score, form.label).handle(viewModel.session.getValue());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(!server.store.find("gameComments", "ga_cm_id", 3).has("sc"));
    }

    @Test
    public void aDeletedCommentIsGone() throws InterruptedException {
        open(3);
        // the delete confirmation of the player's own comment (ActionDispatcher kind 8)
        new IndexedAction(2, 15).run(viewModel.session.getValue());
        for (int tries = 0; tries < 100 && server.store.find("gameComments", "ga_cm_id", 2) != null; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNull(server.store.find("gameComments", "ga_cm_id", 2));
        // the list is loaded again, without it
        await(size -> size == 1);
        assertEquals(1, seen.get(seen.size() - 1).size());
        assertEquals(3, seen.get(seen.size() - 1).get(0).getId());
    }
}
