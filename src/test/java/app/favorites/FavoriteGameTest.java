package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.object.GameTitle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.billing.model.BaseResponse;
import app.deeplink.DeepLinkTask;
import app.game.GameInfoRepository;
import app.game.GameInfoViewModel;
import app.state.LoadState;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.ApiResource;
import net.ellazo.AuthCredentials;

/** A game title made a favourite on its screen shows checked in the favourites search. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteGameTest {

    @After
    public void forgetApplication() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void aFavouriteTitleIsChecked() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        // the title screen's favourite button (GameTitleDetailBinding) on the unchecked title 2
        GameInfoRepository repository = new GameInfoViewModel.GameInfoViewModelFactory(2, false)
                .create(GameInfoViewModel.class).repository.getValue();
        List<ApiResource<BaseResponse>> sent = new ArrayList<>();
        repository.userTokenSource.observeForever(sent::add);
        repository.userTokenSource.startIfIdle(new MainDispatcher(repository, 1));
        for (int tries = 0; tries < 100 && (sent.isEmpty() || sent.get(sent.size() - 1).status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(sent.get(sent.size() - 1).data.isResultCodeDefault());
        assertEquals(2, Store.list(server.store.find("users", "u_id", 3), "_fav").get(0).getAsInt());

        // the favourites screen (FavoritesFragment.onViewCreated), then its search (FavoritesCallback.search)
        FavoritesHostViewModel favorites = new FavoritesHostViewModel();
        favorites.favoritesHolder.getValue().search(null, false);
        List<PagedList<GameTitle>> found = new ArrayList<>();
        favorites.recentData.observeForever(found::add);
        for (int tries = 0; tries < 100 && found.isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the search is typed once the screen's first (empty) search list is shown
        new DeepLinkTask("Cave", 15).accept(favorites.favoritesHolder.getValue());
        for (int tries = 0; tries < 100 && found.get(found.size() - 1).isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        GameTitle title = found.get(found.size() - 1).get(0);
        assertEquals(2, title.getId());
        assertTrue(title.isChecked());
    }
}
