/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves. The ad
 * service is not rebuilt: only the members the app calls, answered on the main looper.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

public final class TapsellPlus {

    private static String appKey;

    private TapsellPlus() {
    }

    /**
     * Initialises with the given app key; an empty key fails, any other succeeds.
     */
    public static void initialize(Context context, String key, TapsellPlusInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (key == null || key.isEmpty()) {
                listener.onInitializeFailed(AdNetworks.TAPSELLPLUS, new AdNetworkError("no app key"));
            } else {
                appKey = key;
                listener.onInitializeSuccess(AdNetworks.TAPSELLPLUS);
            }
        });
    }

    public static boolean isInitialized() {
        return appKey != null;
    }
}
