package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.auth.ConsoleAccountManager;
import app.billing.model.StickerItem;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A VIP's "Pick Sticker" on a trick's comment box: the stickers load and the picker opens. */
@RunWith(RobolectricTestRunner.class)
public class StickerPickTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void pickingAStickerListsTheServersStickersInThePicker() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-retrofan-0000000000000000003", null, "3"));
        // as TrickFragment.onViewCreated observes its model (kinds 3 and 4)
        TrickViewModel model = new TrickViewModel();
        List<PagedList<StickerItem>> lists = new ArrayList<>();
        model.stickerList.observeForever(lists::add);
        model.reloadEvent.observeForever(event -> { });
        // the screen is open before the tap: its first, empty list has come (nothing asked yet)
        for (int tries = 0; tries < 100 && lists.isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        TrickFragment fragment = new TrickFragment();
        fragment.viewModel = model;
        // the VIP check passed (TrickEventHandler kind 24 onDismissed): the connected listener of kind 8
        new MainScreenCallbacks(fragment, 8).onConnected();
        for (int tries = 0; tries < 100 && (lists.isEmpty() || lists.get(lists.size() - 1).isEmpty()
                || !model.reloadEvent.getValue().holder.active); tries++) {
            Thread.sleep(50);
            // the picker opens from a 200 ms delayed post (TaskRunnable kind 7)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(server.store.rows("stickers", null).size(), lists.get(lists.size() - 1).size());
        assertTrue(model.reloadEvent.getValue().holder.active);
    }
}
