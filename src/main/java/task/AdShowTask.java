package task;

import ir.tapsell.plus.chartboost.ChartboostInterstitial;
import ir.tapsell.plus.chartboost.ChartboostRewardedVideo;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * Shows a cached Chartboost ad on the main looper: kind 0 an interstitial, 1 a rewarded video.
 */
public final class AdShowTask implements Runnable {

    public final AdNetworkShowParams params;
    public final int kind;

    public AdShowTask(AdNetworkShowParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ChartboostInterstitial.showInterstitial(params);
        } else {
            ChartboostRewardedVideo.showRewardedVideo(params);
        }
    }
}
