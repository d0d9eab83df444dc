package com.zenlavio.console.adUtils;

import app.dispatch2.WrappedCallback;
import app.main.MainScreenCallbacks;

public class
AdHolderRegistry {

    public MainScreenCallbacks callback;

    /**
     * Each new instance replaces the manager's listener, so the latest one wins.
     */
    public AdHolderRegistry() {
        // registers this holder as the interstitial manager's listener
        InterstitialAdManager.getInstance().listener = new WrappedCallback(this);
    }
}
