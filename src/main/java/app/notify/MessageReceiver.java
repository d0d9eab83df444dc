package app.notify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dialog.GrayIconAlertDialog;

/**
 * Receives the pushes that FBMessagingService hands on as local "messages_event" broadcasts and
 * shows each as an alert on the activity that registered it: its title, its text and a button
 * with the word message_accept names.
 */
public final class MessageReceiver extends BroadcastReceiver {

    public final Activity activity;

    public MessageReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new GrayIconAlertDialog(activity, intent.getStringExtra("message_title"), intent.getStringExtra("message_body"),
                intent.getIntExtra("message_accept", 0), null, null).show();
    }
}
