package com.zenlavio.console.fbHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FBMessagingServiceTest {

    @After
    public void forgetApplication() {
        // Android starts each run in a new process; test classes share this static
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
    }

    @Test
    public void pushIsBroadcastAsMessageEventWithDataOrNotificationTitle() {
        FBMessagingService service = Robolectric.setupService(FBMessagingService.class);
        List<Intent> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("messages_event"));

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Data title").build());
        // no "title" in the data: the notification payload's title is used
        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Shown title");
        service.onMessageReceived(new RemoteMessage(notification));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, got.size());
        assertEquals(service.getString(R.string.tran_message), got.get(0).getStringExtra("message_title"));
        assertEquals(service.getString(R.string.did_you_known, "Data title"), got.get(0).getStringExtra("message_body"));
        assertEquals(R.string.accept, got.get(0).getIntExtra("message_accept", 0));
        assertEquals(service.getString(R.string.did_you_known, "Shown title"), got.get(1).getStringExtra("message_body"));
    }
}
