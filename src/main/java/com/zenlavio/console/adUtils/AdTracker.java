package com.zenlavio.console.adUtils;

import api.MainApi;
import app.ads.AdItem;
import app.state.UserRequirement;
import com.zenlavio.console.activity.main.MainDispatcher;
import net.ellazo.RetryingRequest;

public class AdTracker {

    /**
     * Every call builds and sends a new request with no user requirement. Nothing is deduplicated
     * here.
     */
    public static void sendEvent(int event, AdItem nativeAd) {
        new RetryingRequest<>(UserRequirement.NONE, false, null, 10, true).fetch(MainApi.class, new MainDispatcher(event, nativeAd), null);
    }

    /**
     * Sends event 4 only on first call for the item.
     *
     * @param item nativeAd information.
     */
    public static void logImpressionOnce(AdItem item) {
        // The flag is set before sending, so repeats are skipped even if sending fails.
        if (!item.clicked) {
            item.clicked = true;
            sendEvent(4, item);
        }
    }



    /**
     * Sends event 1 only on first call for the item.
     *
     * @param item nativeAd information.
     */
    public static void logClickOnce(AdItem item) {
        // Same once-only rule, keyed on item.shown.
        if (!item.shown) {
            item.shown = true;
            sendEvent(1, item);
        }
    }
}
