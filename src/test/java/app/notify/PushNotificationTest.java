package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.fbHelper.FBMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.filter.ConsoleGamesTest;
import app.sync.SyncHelper;
import consoleserver.ConsoleServer;

/** A sync's new notifications in Android's notification manager while the app is in the background (a tap opens its screen), and pushes shown while the main screen is open. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** This test's application (each test has its own). */
    static Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
    }

    static NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The user leaves the app (home button): the device reports its process as in the background. */
    static void leaveTheApp() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
    }

    /** A tap on the notification: Android clears the task's MainActivity (CLEAR_TOP) and starts one with its intent. */
    static MainActivity tap(Notification notification) {
        // the earlier MainActivity no longer takes the screen requests
        liveevent.EventBus.entries.clear();
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void aSyncShowsItsNewNotificationsAndATapOpensItsTricksLikes() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        Host.launch("tkn-retrofan-0000000000000000003", "3");
        leaveTheApp();
        // the account's sync, as the sync adapter runs it off the main thread
        Executors.newSingleThreadExecutor().submit(() -> SyncHelper.runSync(context)).get();
        long forRetrofan = server.store.rows("notifications", n -> !n.has("_to") || n.get("_to").getAsInt() == 3).size();
        // one notification each, and the group's summary
        Host.waitFor(() -> shadowOf(notifications()).size() == forRetrofan + 1);
        assertEquals(forRetrofan + 1, shadowOf(notifications()).size());
        // notification 2, a like of trick 1
        MainActivity opened = tap(shadowOf(notifications()).getNotification(2));
        // trick 1's page of likes, which the trick's screen opens
        Host.waitFor(() -> opened.getCurrentFragment() instanceof app.trick.stats.TrickStatsFragment);
        assertEquals(1, opened.getCurrentFragment().getArguments().getInt("arg_key"));
        assertEquals(app.trick.stats.TrickStatsFragment.class, opened.getCurrentFragment().getClass());
    }

    /** The texts of each dialog on the screen, the latest last. */
    static List<List<String>> dialogs() {
        List<List<String>> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            List<String> texts = new ArrayList<>();
            ConsoleGamesTest.texts(dialog.getWindow().getDecorView(), texts);
            shown.add(texts);
        }
        return shown;
    }

    @Test
    public void twoPushesWhileTheMainScreenIsOpenShowOneAfterTheOther() throws Exception {
        ConsoleServer.start();
        Host.launch("tkn-retrofan-0000000000000000003", "3");
        FBMessagingService service = Robolectric.setupService(FBMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Data title").build());
        // no "title" in the data: the notification payload's title is used
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "Shown title");
        service.onMessageReceived(new RemoteMessage(payload));
        Host.settle();
        String title = context.getString(R.string.tran_message), ok = context.getString(R.string.accept);
        List<String> data = List.of(context.getString(R.string.did_you_known, "Data title"), title, ok);
        List<String> shown = List.of(context.getString(R.string.did_you_known, "Shown title"), title, ok);
        List<List<String>> dialogs = dialogs();
        assertEquals(List.of(data, shown), dialogs.subList(dialogs.size() - 2, dialogs.size()));
        // its title stands above its text
        android.view.View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] titleAt = new int[2], textAt = new int[2];
        ConsoleGamesTest.withText(window, title).getLocationOnScreen(titleAt);
        ConsoleGamesTest.withText(window, shown.get(0)).getLocationOnScreen(textAt);
        assertTrue(titleAt[1] < textAt[1]);
        // the later one on top of the earlier one: OK closes it, and the earlier one is left
        ConsoleGamesTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok).performClick();
        Host.settle();
        assertEquals(dialogs.subList(0, dialogs.size() - 1), dialogs());
    }
}
