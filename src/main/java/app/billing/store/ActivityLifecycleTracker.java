/*
 * Measures how long each activity stays in the background and triggers a store inventory refresh
 * when it returns after more than five seconds. onActivityPaused records the pause time in
 * milliseconds in the injected ServerCallTask's shared pauseTimes map, keyed by the activity's
 * local class name. onActivityResumed reads and removes that entry, then calls
 * ServerCallTask.refreshStore for two store names when the gap is long enough and the handler is
 * enabled. The other lifecycle callbacks do nothing.
 */
package app.billing.store;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.sql.Timestamp;
import java.util.Date;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final ServerCallTask storeHandler;

    public ActivityLifecycleTracker(ServerCallTask storeHandler) {
        this.storeHandler = storeHandler;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        storeHandler.log("Activity " + activity.getLocalClassName() + " resumed");
        if (storeHandler.enabled) {
            boolean isLongTimePassed = false;
            String key = activity.getLocalClassName();
            // A missing entry, as on a resume with no recorded pause, leaves isLongTimePassed
            // false, so no refresh happens.
            Long startTime = storeHandler.pauseTimes.get(key);
            if (null != startTime) {
                Date currentDate = new Date();
                long diff = currentDate.getTime() - startTime;
                // Removing the entry means each pause can trigger at most one refresh.
                storeHandler.pauseTimes.remove(key);
                // Example: paused at 10000 ms and resumed at 16000 ms gives a diff of 6000, above
                // 5000, so both stores refresh; a diff of exactly 5000 does not.
                isLongTimePassed = diff > 5000;
            }
            // refresh the store inventories after a pause of more than five seconds
            if (isLongTimePassed) {
                String interval = "inapp";
                ServerCallTask.refreshStore(storeHandler, "MYKET", interval);
                ServerCallTask.refreshStore(storeHandler, "BAZAAR", interval);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String key = activity.getLocalClassName();
        long currentTime = (new Date()).getTime();
        // Overwrites any earlier time for the same class name, so only the latest pause counts.
        storeHandler.pauseTimes.put(key, currentTime);
        (new Timestamp(storeHandler.pauseTimes.get(activity.getLocalClassName()))).toString();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
