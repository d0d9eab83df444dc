/*
 * Stand-in for the Chartboost ad SDK (com.chartboost.sdk), which no registry serves. The ad
 * service is not rebuilt: once started, caching a location that names one fills it with a
 * placeholder ad, any other fails with NO_AD_FOUND; the one global delegate hears each answer on
 * the main looper. Showing a cached ad displays it; it is closed by the delegate's caller.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Privacy.model.GDPR;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    private static boolean started;
    private static ChartboostDelegate delegate;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
    }

    /** Placeholder ads are never personalised, so the consent changes nothing. */
    public static void addDataUseConsent(Context context, GDPR consent) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        post(() -> {
            if (isFilled(location)) {
                interstitials.add(location);
                if (delegate != null) delegate.didCacheInterstitial(location);
            } else if (delegate != null) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            post(() -> {
                if (delegate != null) delegate.didDisplayInterstitial(location);
            });
        }
    }

    public static void cacheRewardedVideo(String location) {
        post(() -> {
            if (isFilled(location)) {
                rewardedVideos.add(location);
                if (delegate != null) delegate.didCacheRewardedVideo(location);
            } else if (delegate != null) {
                delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
            }
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            post(() -> {
                if (delegate != null) delegate.didDisplayRewardedVideo(location);
            });
        }
    }

    private static boolean isFilled(String location) {
        return started && location != null && !location.isEmpty();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
