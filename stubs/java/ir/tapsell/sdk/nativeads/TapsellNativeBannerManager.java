/*
 * Stand-in for the Tapsell ad SDK's native banners (ir.tapsell.sdk.nativeads), which no registry
 * serves. The ad service is not rebuilt: a request for a zone that names one is filled with a
 * placeholder banner, any other answers an error, both on the main looper; binding a filled banner
 * shows its placeholder texts in the template's views.
 */
package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tapsell.sdk.TapsellAdRequestListener;

import java.util.HashMap;
import java.util.Map;

public final class TapsellNativeBannerManager {

    private static final Map<String, TapsellNativeBanner> filled = new HashMap<>();
    private static int nextAdId;

    private TapsellNativeBannerManager() {
    }

    public static void getAd(Context context, String zoneId, TapsellAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onError("No ad available for this zone");
            } else {
                String adId = zoneId + "-native-" + (++nextAdId);
                filled.put(adId, new TapsellNativeBanner(adId));
                listener.onAdAvailable(adId);
            }
        });
    }

    /** Shows the filled banner adId in the manager's views; an unknown ad leaves them empty. */
    public static void bindAd(Context context, TapsellNativeBannerViewManager viewManager, String zoneId, String adId) {
        TapsellNativeBanner banner = filled.get(adId);
        if (banner != null) {
            viewManager.bind(banner);
        }
    }

    /** Tapsell Plus reports a shown banner: there is no ad service to tell. */
    public static void recordTapsellPlusDoing(Context context, String zoneId, String adId) {
    }

    public static class Builder {

        private ViewGroup parentView;
        private int contentViewTemplate;
        private int appInstallationViewTemplate;
        private final Map<String, Integer> viewIds = new HashMap<>();

        public Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setContentViewTemplate(int layoutId) {
            contentViewTemplate = layoutId;
            return this;
        }

        public Builder setAppInstallationViewTemplate(int layoutId) {
            appInstallationViewTemplate = layoutId;
            return this;
        }

        public Builder setLogoId(int id) {
            viewIds.put("logo", id);
            return this;
        }

        public Builder setTitleId(int id) {
            viewIds.put("title", id);
            return this;
        }

        public Builder setBannerId(int id) {
            viewIds.put("banner", id);
            return this;
        }

        public Builder setDescriptionId(int id) {
            viewIds.put("description", id);
            return this;
        }

        public Builder setClickableViewId(int id) {
            viewIds.put("clickable", id);
            return this;
        }

        /** Inflates the content template into the parent view. */
        public TapsellNativeBannerViewManager inflateTemplate(Context context) {
            View root = LayoutInflater.from(context).inflate(contentViewTemplate, parentView, false);
            parentView.removeAllViews();
            parentView.addView(root);
            return new TapsellNativeBannerViewManager(root, viewIds);
        }
    }
}
