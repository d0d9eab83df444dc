package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlavio.console.R;
import com.zenlavio.console.notification.NotificationIntentObj;

import java.util.Collections;

/**
 * Receives the pushes that FBMessagingService hands on as local "messages_event" broadcasts and
 * posts each as a notification, as the sync posts its own (NotificationHelper: nothing while the
 * app is in the foreground). Its tap opens the app's home (route 502 without a target).
 */
public final class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("message_title");
        String body = intent.getStringExtra("message_body");
        NotificationIntentObj open = new NotificationIntentObj(502, null, null);
        // One message, one notification: its text gives its id, so another message doesn't replace it.
        NotificationItem item = new NotificationItem(title, body, System.currentTimeMillis() / 1000, R.drawable.app_raw_icon, String.valueOf(body).hashCode(), open);
        NotificationHelper.postNotifications(context, new NotificationGroup(1003, "com.zenlavio.console.Messages", open, title, Collections.singletonList(item)));
    }
}
