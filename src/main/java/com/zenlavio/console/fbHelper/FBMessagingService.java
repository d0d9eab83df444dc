package com.zenlavio.console.fbHelper;

import android.content.Intent;

import com.zenlavio.console.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Each incoming push is turned into a "messages_event" Intent broadcast locally rather than shown as a
 * system notification here.
 */
public class FBMessagingService extends FirebaseMessagingService
{
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage)
  {
    String title;
    RemoteMessage.Notification b;
    // A "title" entry in the data map wins; otherwise the title comes from the notification
    // payload.
    if (remoteMessage.getData().get("title") != null) {
      title = remoteMessage.getData().get("title");
    }
    else{
      // The notification payload is built lazily from the message's raw bundle
      b = remoteMessage.getNotification();
      if (b == null) {
        return;
      }
      title = b.getTitle();
    }
    String actionName = this.getString(R.string.tran_message);
    // The resolved title is formatted into the did_you_known string, which becomes the body.
    String actionValue = this.getString(R.string.did_you_known,title);
    Intent fi = new Intent("messages_event");
    fi.putExtra("message_title", actionName);
    fi.putExtra("message_body", actionValue);
    // This stores the resource id as an int, not text, so the receiver must resolve it itself.
    fi.putExtra("message_accept",R.string.accept);
    LocalBroadcastManager.getInstance(this).sendBroadcast(fi);
  }
}
