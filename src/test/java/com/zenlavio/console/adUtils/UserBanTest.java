package com.zenlavio.console.adUtils;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.billing.model.JsonResponse;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserDetailViewModel;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A moderator bans a user from the user's page: the server asks, the confirm applies the ban. */
@RunWith(RobolectricTestRunner.class)
public class UserBanTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void aModeratorBansAUserForTheChosenDays() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        UserDetailFragment page = new UserDetailFragment();
        page.userId = 3;
        page.viewModel = new UserDetailViewModel();
        List<JsonResponse> asked = new ArrayList<>();
        // as UserDetailFragment.onViewCreated observes the questions and the applied orders
        page.viewModel.error.observeForever(asked::add);
        page.viewModel.deleted.observeForever(done -> { });
        // the user picker's answer after the ban's reason (1) and its length (2 days) were chosen
        new AdCallbackHandler(page, 1, 2).onResult("1");
        for (int tries = 0; tries < 100 && (asked.isEmpty() || asked.get(asked.size() - 1) == null); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the question dialog's confirm (UserDetailCallbacks)
        new ActionDispatcher(page, asked.get(asked.size() - 1)).onConfirm();
        JsonObject retrofan = server.store.find("users", "u_id", 3);
        for (int tries = 0; tries < 100 && !retrofan.has("_ban_until"); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        long days = (retrofan.get("_ban_until").getAsLong() - System.currentTimeMillis() / 1000 + 60) / 86400;
        retrofan.remove("_ban_until");
        assertEquals(2, days);
    }
}
