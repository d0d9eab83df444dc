/*
 * Callback for a rewarded ad flow: a reward result, or a failure.
 */
package com.zenlavio.console.adUtils;

public interface AdCallback {
    void onRewardResult(String result);
    void onFailed();
}
