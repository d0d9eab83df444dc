/*
 * Stand-in for the Tapsell Plus ad SDK's internals (ie, as the files name it), which no registry
 * serves: one waterfall request. The ad service is not rebuilt: every request is answered, on the
 * main looper, with "no ad" through the request's own callback.
 */
package ie;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.model.request.AdRequestParameters;

public class c_2 {

    /** Starts the request for the zone in the parameters. */
    public void i(Activity activity, AdRequestParameters parameters) {
        a(parameters);
    }

    /** Answers the request's callback. */
    public void a(AdRequestParameters parameters) {
        AdRequestCallback callback = parameters.getAdRequestCallback();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.error("No ad available"));
        }
    }
}
