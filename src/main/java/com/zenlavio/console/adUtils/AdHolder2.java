/*
 * Holds a main-screen callback that interstitial full-screen callbacks read.
 */
package com.zenlavio.console.adUtils;

import app.main.MainScreenCallbacks;

public class AdHolder2 {
    public MainScreenCallbacks callback;
}
