package util;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.zenlavio.console.MainApplication;

import java.util.UUID;

/**
 * Small helpers of the app's screens.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** A new random id, unique to one in-memory item. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** Shows text as a long toast while owner, where one is given, is at least started. */
    public static void show(String text, Context context, LifecycleOwner owner) {
        if (owner == null || owner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /** Logs the analytics event name with its value, once analytics is up. */
    public static void logEvent(String name, String value) {
        if (MainApplication.analytics != null) {
            Bundle params = new Bundle();
            params.putString("value", value);
            MainApplication.analytics.logEvent(name, params);
        }
    }
}
