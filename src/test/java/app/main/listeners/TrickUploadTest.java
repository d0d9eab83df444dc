package app.main.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.TrickTextItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.billing.model.TrickTextData;
import app.faq2.FaqFilterCallback;
import app.state.LoadState;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** The edit screen shows similar tricks for a title; a new trick sent from it is stored with its text, image and price. */
@RunWith(RobolectricTestRunner.class)
public class TrickUploadTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void anUploadedTrickIsStored() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(
                new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        TrickEditState state = new TrickEditState();
        state.trickResult.setValue(new TrickTextData());
        state.isEditable.getValue().set(true);
        state.submitStatus.observeForever(p -> { });
        File image = File.createTempFile("shot", ".webp");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        List<TrickTextItem> items = List.of(new TrickTextItem("Jump twice at the first wall", "txt"),
                new TrickTextItem(image.getPath(), "img"));

        // the title typed for game 1 brings up the trick of that game with a word in common
        state.syleVan.observeForever(l -> { });
        new FaqFilterCallback(1, "Boost off the wall to the roof").onResult(state);
        for (int tries = 0; tries < 100 && state.syleVan.getValue() == null; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, state.syleVan.getValue().size());
        assertEquals(1, state.syleVan.getValue().get(0).getTrickId());

        // the send button (MainScreenCallbacks.onConnected): game 1 picked, 5 diamonds, terms accepted
        new TrickSubmitter("Boost off the wall to the roof", "Two jumps at the wall reach the roof", items,
                1, "", true, 5, 1, -1, 1, null, 0).submit(state);
        for (int tries = 0; tries < 100 && (state.submitSource.getValue() == null
                || state.submitSource.getValue().status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(state.submitSource.getValue().data.isResultCodeDefault());
        JsonObject trick = server.store.findText("tricks", "tr_n", "Boost off the wall to the roof");
        assertEquals(1, Store.num(trick, "ga_id"));
        assertEquals(5, Store.num(trick, "di"));
        assertEquals("Jump twice at the first wall", Store.text(Store.list(trick, "_m_tx").get(0).getAsJsonObject(), "cnt"));
        String stored = Store.text(Store.list(trick, "_m_tx").get(1).getAsJsonObject(), "cnt");
        assertArrayEquals(new byte[]{1, 2, 3}, server.uploads.get(stored.substring("files/".length())));
    }
}
