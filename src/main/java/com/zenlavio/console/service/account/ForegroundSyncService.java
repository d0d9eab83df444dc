/*
 * Runs a background thread that calls SyncHelper.runSync over and over while the service lives,
 * pausing one minute between runs when the app is in the foreground and five minutes otherwise.
 * onCreate starts the thread and onDestroy clears running and interrupts it, ending the loop. The
 * service is started, not bound, since onBind returns null.
 */
package com.zenlavio.console.service.account;

import android.content.Intent;
import android.os.IBinder;

import app.sync.SyncHelper;
import app.sync.AbstractSyncService;

import app.process.ProcessChecker;

public class ForegroundSyncService extends AbstractSyncService {

    /**
     * Loop condition set on the main thread and read by the sync thread.
     */
    public boolean running;
    public Thread syncThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the loop through onCreate.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        running = true;

        final Runnable command = new Runnable() {
            @Override
            public void run() {
                while (running) {
                    SyncHelper.runSync(ForegroundSyncService.this);

                    // Locks the Runnable itself because wait needs its monitor; nothing in this
                    // class notifies it, so each pause ends by timeout or interrupt.
                    synchronized (this) {
                        try {
                            boolean isOnForeground = ProcessChecker.isAppInForeground(ForegroundSyncService.this);
                            // Wait one minute in the foreground, five minutes otherwise
                            wait(60000 * (isOnForeground ? 1 : 5));
                        } catch (InterruptedException e) {
                            syncThread.interrupt();
                            // An interrupt, such as the one onDestroy sends, leaves the loop at
                            // once even in the middle of a wait.
                            break;
                        }
                    }
                }
            }
        };

        // Stops any earlier thread before the reference is replaced.
        if (syncThread != null) {
            syncThread.interrupt();
        }
        syncThread = new Thread(command);
        syncThread.start();
    }

    @Override
    public void onDestroy() {
        running = false;
        syncThread.interrupt();
        stopSelf();
        super.onDestroy();
    }
}
