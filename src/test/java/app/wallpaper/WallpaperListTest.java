package app.wallpaper;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.zenlavio.console.object.Wallpaper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEntry;
import app.gameinfo.SettingsCallback;
import consoleserver.ConsoleServer;

/** The wallpapers screen's list: a game title's wallpapers from the server. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void theListHoldsTheTitlesWallpapers() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        WallpaperViewModel model = new WallpaperViewModel();
        // as WallpaperFragment.onViewCreated does for the screen of game title 2
        new SettingsCallback(null, 2).apply(model.viewState.getValue());
        List<PagedList<AdEntry<Wallpaper>>> seen = new ArrayList<>();
        model.pagedWallpapers.observeForever(seen::add);
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<Integer> ids = new ArrayList<>();
        for (AdEntry<Wallpaper> entry : seen.get(seen.size() - 1)) if (!entry.isAdItem()) ids.add(entry.ad.getWallpaperId());
        List<Integer> expected = new ArrayList<>();
        server.store.rows("wallpapers", w -> w.get("ga_tit_id").getAsInt() == 2).forEach(w -> expected.add(w.get("wp_id").getAsInt()));
        assertEquals(expected, ids);
    }
}
