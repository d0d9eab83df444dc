/*
 * Stand-in for the Tapsell ad SDK's ad show listener (ir.tapsell.sdk), which no registry serves.
 */
package ir.tapsell.sdk;

public abstract class TapsellAdShowListener {

    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onRewarded(boolean completed) {
    }

    public void onError(String message) {
    }
}
