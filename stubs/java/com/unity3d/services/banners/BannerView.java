/*
 * Stand-in for the Unity Ads SDK (com.unity3d.services.banners), which no registry serves: a
 * banner. Loading a placement that names one shows a plain placeholder text, any other fails
 * with NO_FILL; the listener hears it on the main looper.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class BannerView extends TextView {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean filled = placementId != null && !placementId.isEmpty();
            if (filled) {
                setText("Ad");
            }
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId,
                        BannerErrorInfo.BannerErrorCode.NO_FILL));
            }
        });
    }

    /** Releases the banner: it shows nothing more. */
    public void destroy() {
        listener = null;
        setText(null);
    }
}
