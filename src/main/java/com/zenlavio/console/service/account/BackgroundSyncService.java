package com.zenlavio.console.service.account;

import android.content.Intent;
import android.os.IBinder;

import app.sync.SyncAdapter;
import app.sync.AbstractSyncService;

/**
 * Define a Service that returns an {@link IBinder} for the
 * sync adapter class, allowing the sync adapter framework to call
 * onPerformSync().
 */
public class BackgroundSyncService extends AbstractSyncService {
    // Storage for an instance of the sync adapter
    public static SyncAdapter syncAdapter = null;
    // Object to use as a thread-safe lock
    public static final Object lock = new Object();

    /*
     * Create the sync adapter as a singleton.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (lock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    /**
     * Return an object that allows the system to invoke
     * the sync adapter.
     *
     */
    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get the object that allows external processes
         * to call onPerformSync(). The object is created
         * in the base class code when the SyncAdapter
         * constructors call super()
         */
        return syncAdapter.getSyncAdapterBinder();
    }
}
