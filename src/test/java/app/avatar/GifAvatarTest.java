package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavio.console.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.billing.model.AvatarItem;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;
import net.ellazo.PositionedValue;

/** The avatar screen lists the server's avatars (gf_av_ls), and the chosen one (chs_gf_av) becomes the user's. */
@RunWith(RobolectricTestRunner.class)
public class GifAvatarTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void theChosenAvatarBecomesTheUsers() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        JsonObject user = server.store.add("users", "u_id", JsonParser.parseString(
                "{\"un\": \"avatarfan\", \"_tkn\": \"tkn-avatarfan-0000000000000000\"}").getAsJsonObject());
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-avatarfan-0000000000000000", null, String.valueOf(user.get("u_id").getAsInt())));
        GifAvatarViewModel model = new GifAvatarViewModel();
        List<PagedList<AvatarItem>> lists = new ArrayList<>();
        model.avatarList.observeForever(lists::add);
        List<PositionedValue<Boolean>> chosen = new ArrayList<>();
        model.loadingState.observeForever(chosen::add);
        int avatars = server.store.rows("avatars", null).size();
        for (int tries = 0; tries < 100 && (lists.isEmpty() || lists.get(lists.size() - 1).size() < avatars); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        PagedList<AvatarItem> list = lists.get(lists.size() - 1);
        assertEquals(avatars, list.size());

        // the screen's button (FabListBinding2) sends the selected avatar
        chosen.clear();
        model.repository.getValue().user.startCall(new GifAvatarRequestFactory(list.get(1), 0));
        for (int tries = 0; tries < 100 && (chosen.isEmpty() || chosen.get(chosen.size() - 1).value == null); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(chosen.get(chosen.size() - 1).value);
        assertEquals("files/gf-av-2.png", user.get("av_l_ul").getAsString());
    }
}
