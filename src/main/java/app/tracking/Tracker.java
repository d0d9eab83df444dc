/*
 * Logs a set_ringtone analytics event with the ringtone's id and name, through the application's
 * shared analytics instance.
 */
package app.tracking;

import android.os.Bundle;

import com.zenlavio.console.MainApplication;

/**
 * Tells analytics which ringtone the user set as the phone's ringtone.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void setRingtone(int ringtoneId, String name) {
        // Without an analytics instance the call does nothing.
        if (MainApplication.analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Ringtone");
        // Sent as text: id 42 becomes "42".
        bundle.putString("item_id", String.valueOf(ringtoneId));
        bundle.putString("item_name", name);
        MainApplication.analytics.logEvent("set_ringtone", bundle);
    }
}
