package display;

import com.applovin.adview.AppLovinInterstitialAdDialog;

import applovin.adapter.AppLovinAdResponse;

/**
 * Shows a loaded AppLovin interstitial in its dialog; the dialog's listeners report the rest.
 */
public final class InterstitialShowTask implements Runnable {
    public final AppLovinInterstitialAdDialog dialog;
    public final AppLovinAdResponse response;

    public InterstitialShowTask(AppLovinInterstitialAdDialog dialog, AppLovinAdResponse response) {
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void run() {
        dialog.showAndRender(response.ad);
    }
}
