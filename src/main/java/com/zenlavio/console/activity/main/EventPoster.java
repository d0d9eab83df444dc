/*
 * Wraps a value and type code in a DeepLinkTask and starts it as the call on the given
 * ApiLiveData.
 */
package com.zenlavio.console.activity.main;

import app.deeplink.DeepLinkTask;
import net.ellazo.ApiLiveData;

public final class EventPoster {

    public static void post(String value, int type, ApiLiveData liveData) {
        liveData.startCall(new DeepLinkTask(value, type));
    }
}
