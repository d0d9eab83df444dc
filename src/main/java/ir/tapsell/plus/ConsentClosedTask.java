package ir.tapsell.plus;

import android.app.Activity;

import com.zenlavio.console.activity.main.ActionDispatcher;

/**
 * What the consent dialog (f_2.f) runs once it is closed: the ad request that waited for the
 * user's answer goes out then (DispatchRunnable hands it the activity and the type 29 dispatcher).
 */
public final class ConsentClosedTask implements Runnable {

    public final ActionDispatcher dispatcher;

    public ConsentClosedTask(Activity activity, ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.requestAd();
    }
}
