package com.zenlavio.console.activity.main;

import app.deeplink.DeepLinkTask;
import net.ellazo.ApiLiveData;

/**
 * Starts a request source with the call a deep link's value asks for.
 */
public final class EventUtils {

    private EventUtils() {
    }

    /**
     * Starts flow with the kind's call for value, unless it is already loading.
     */
    public static void check(String value, int kind, ApiLiveData flow) {
        flow.startIfIdle(new DeepLinkTask(value, kind));
    }
}
