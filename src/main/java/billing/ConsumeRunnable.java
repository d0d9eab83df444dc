/*
 * Shows the incentivized ad held by an AppLovin ad response, with the reward, video playback,
 * display and click listeners given at construction; wrapping the show call in a Runnable lets a
 * caller post it to run later.
 */
package billing;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.zenlavio.console.MainApplication;

import applovin.adapter.AppLovinAdResponse;

/**
 * Shows a loaded AppLovin rewarded ad with the adapter's four listeners, which report display,
 * hiding and the reward.
 */
public final class ConsumeRunnable implements Runnable {
    /**
     * Its incentivizedAd must already be set by the time run is called.
     */
    public final AppLovinAdResponse response;
    public final AppLovinAdRewardListener rewardListener;
    public final AppLovinAdVideoPlaybackListener playbackListener;
    public final AppLovinAdDisplayListener displayListener;
    public final AppLovinAdClickListener clickListener;

    public ConsumeRunnable(AppLovinAdResponse response, AppLovinAdRewardListener rewardListener,
                           AppLovinAdVideoPlaybackListener playbackListener,
                           AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        this.response = response;
        this.rewardListener = rewardListener;
        this.playbackListener = playbackListener;
        this.displayListener = displayListener;
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // The application context, not an activity, is handed to show, so the runnable keeps no
        // reference to a screen.
        response.incentivizedAd.show(MainApplication.getAppContext(), rewardListener, playbackListener,
                displayListener, clickListener);
    }
}
