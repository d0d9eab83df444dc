/*
 * Copies text to the system clipboard through the application context and then posts the given
 * message on EventBus with id 0; also reads the home-page preference flag.
 */
package com.zenlavio.console.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenlavio.console.MainApplication;

import liveevent.EventBus;
import app.billing.model.ResourceMessage;
import prefs.PreferenceHelper;

@Deprecated
public class ClipboardHelper
{
  public static void copyToClipboard(final String s, ResourceMessage message){
    if (MainApplication.getAppContext() == null) {
      return;
    }
    ClipboardManager clipboardManager = (ClipboardManager)MainApplication.getAppContext().getSystemService("clipboard");
    // The same string serves as both clip label and clip text.
    clipboardManager.setPrimaryClip(ClipData.newPlainText(s, s));

    // Posting follows the copy, so no message is posted when the app context is missing.
    EventBus.post(0, message);
  }

  public static boolean isNewHomePageEnabled(final Context context) {
    // An unset preference defaults to 1, so the new home page counts as enabled until a different
    // value is stored.
    return PreferenceHelper.getInt(context, "new_home_page", 1) == 1;
  }
}
