package com.zenlavio.console.adUtils;

import app.main.MainScreenCallbacks;

/**
 * What a shown interstitial reports to when it closes: the screen callbacks of the screen that
 * showed it (none means the close goes unreported).
 */
public class AdCloseHandler {
    public final MainScreenCallbacks screenCallbacks;

    public AdCloseHandler(MainScreenCallbacks screenCallbacks) {
        this.screenCallbacks = screenCallbacks;
    }
}
