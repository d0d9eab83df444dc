/*
 * Observer added by MainActivity.onCreate that mirrors resume and pause into the activity's
 * loadingState flag and redraws the toolbar navigation icon each time; the remaining callbacks
 * only call the interface defaults.
 */
package com.zenlavio.console.activity.main;

class MainActivity$1 implements androidx.lifecycle.DefaultLifecycleObserver {

    public final MainActivity activity;

    public MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // The flag is set before the icon refresh, but refreshNavigationIcon picks the icon from
        // statusViewModel's flag, so the icon follows that LiveData rather than this value.
        activity.loadingState.set(true);
        activity.refreshNavigationIcon();
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
        activity.loadingState.set(false);
        activity.refreshNavigationIcon();
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStop(owner);
    }
}
