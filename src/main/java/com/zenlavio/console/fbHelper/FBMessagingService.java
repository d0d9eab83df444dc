package com.zenlavio.console.fbHelper;

import android.content.Intent;

import com.zenlavio.console.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hc.t_2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Each incoming push is turned into a "messages_event" Intent handed to a_2 rather than shown as a
 * system notification here.
 */
public class FBMessagingService extends FirebaseMessagingService
{
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage)
  {
    String title;
    RemoteMessage.b_2 b;
    // A "title" entry in the data map wins; otherwise the title comes from the notification
    // payload.
    if (remoteMessage.J().get("title") != null) {
      title = remoteMessage.J().get("title");
    }
    else{
      // Build the notification payload lazily, as the message only carries the raw bundle
      if (remoteMessage.c == null && t_2.l(remoteMessage.a)) {
        remoteMessage.c = new RemoteMessage.b_2(new t_2(remoteMessage.a), null);
      }
      b = remoteMessage.c;
      title = b.a;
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
