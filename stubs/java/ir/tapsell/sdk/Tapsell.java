/*
 * Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry serves. The ad service is not
 * rebuilt: a request for a zone is filled with a placeholder ad, one for an empty zone is not; both
 * are answered on the main looper. A shown ad opens and stays open until a test finishes it, and
 * only that call can grant its reward.
 */
package ir.tapsell.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Tapsell {

    private static final Set<String> filledAds = new HashSet<>();
    private static int nextAdId;
    private static TapsellAdShowListener shown;

    private Tapsell() {
    }

    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options,
            TapsellAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onError("No ad available for this zone");
            } else {
                String adId = zoneId + "-" + (++nextAdId);
                filledAds.add(adId);
                listener.onAdAvailable(adId);
            }
        });
    }

    public static void showAd(Context context, String zoneId, String adId, TapsellShowOptions options,
            TapsellAdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!filledAds.remove(adId)) {
                listener.onError("The ad is not available");
            } else {
                shown = listener;
                listener.onOpened();
            }
        });
    }

    /** Closes the ad being shown, with its reward only when completed: a test's own call. */
    public static void finishShownAd(boolean completed) {
        TapsellAdShowListener listener = shown;
        shown = null;
        if (listener != null) {
            listener.onRewarded(completed);
            listener.onClosed();
        }
    }
}
