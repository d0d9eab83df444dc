/*
 * Lifecycle observer that MainActivity attaches in onCreate, and only once the intro has been
 * completed. On each resume it starts ForegroundSyncService, but only while the app is in the
 * foreground. On destroy it drops the cached AppDB instance, stops that service, releases the
 * billing helper and unregisters the two receivers that MainActivity.onCreate registered. The
 * remaining callbacks only defer to the interface defaults.
 */
package com.zenlavio.console.activity.main;

import android.content.Intent;
import android.content.IntentFilter;

import billing.BillingController;
import billing.BillingHelper;
import app.data.DbRunner;
import app.process.ProcessChecker;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.service.account.ForegroundSyncService;

import java.util.concurrent.Executor;

class MainActivity$2 implements androidx.lifecycle.DefaultLifecycleObserver {

    public final MainActivity activity;

    public MainActivity$2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // startService throws IllegalStateException when the platform refuses to start a service
        // for an app it treats as in the background; the exception is swallowed so that resuming
        // is never interrupted.
        try {
            if (ProcessChecker.isAppInForeground(activity)) {
                Intent serviceIntent = new Intent(activity, ForegroundSyncService.class);
                activity.startService(serviceIntent);
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        MainActivity activity = this.activity;
        IntentFilter filter = MainActivity.timeTickFilter;
        Executor executor = DbRunner.executor;
        // This is cleared before anything in the try block can throw, so the cached database
        // reference is dropped even when the later cleanup fails.
        AppDB.INSTANCE = null;
        try {
            activity.stopService(new Intent(activity, ForegroundSyncService.class));
            BillingController billingController = activity.billingHelper;
            if (billingController != null) {
                BillingHelper helper = billingController.helper;
                if (helper != null) {
                    // Dispose now, or after the running async operation finishes
                    synchronized (helper.asyncLock) {
                        // The flag is read under the helper's asyncLock. If an operation is
                        // running, disposal is left to the point where it ends; otherwise the
                        // helper is disposed at once.
                        if (helper.asyncInProgress) {
                            helper.disposeAfterAsync = true;
                        } else {
                            try {
                                helper.dispose();
                            } catch (BillingHelper.AsyncInProgressException ignored) {
                            }
                        }
                    }
                    // The controller's reference is cleared in both cases. onActivityResult only
                    // posts purchase messages while controller.helper is non-null, so results that
                    // arrive late are dropped silently.
                    billingController.helper = null;
                }
            }
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // That exception is caught here together with any thrown by the service stop above.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).unregisterReceiver(activity.messageReceiver);
            activity.unregisterReceiver(activity.timeTickReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onPause(owner);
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
