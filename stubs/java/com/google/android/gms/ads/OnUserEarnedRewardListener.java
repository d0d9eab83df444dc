/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * The listener of a rewarded ad's reward.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
