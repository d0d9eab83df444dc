/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: where a native ad is
 * shown: its view manager, and the Tapsell banner view manager once one is inflated.
 */
package ir.tapsell.plus;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

public class AdHolder {

    public final n_2 nativeManager;
    private TapsellNativeBannerViewManager tapsellNativeBannerViewManager;

    public AdHolder(n_2 nativeManager) {
        this.nativeManager = nativeManager;
    }

    public void setTapsellNativeBannerViewManager(TapsellNativeBannerViewManager viewManager) {
        tapsellNativeBannerViewManager = viewManager;
    }

    public TapsellNativeBannerViewManager getTapsellNativeBannerViewManager() {
        return tapsellNativeBannerViewManager;
    }
}
