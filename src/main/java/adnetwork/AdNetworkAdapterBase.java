package adnetwork;

import adlisteners.AdListener2;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/**
 * One ad network's adapter for one kind of ad: it requests an ad for a zone and shows the
 * response, reporting the request's outcome to requestCallback and the show's to callback.
 */
public abstract class AdNetworkAdapterBase {

    /** The callback of the latest request. */
    public AdNetworkRequestCallback requestCallback;
    /** The callback of the latest show. */
    public AdNetworkCallback callback;

    public abstract void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkRequestCallback adNetworkRequestCallback);

    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        callback = adNetworkShowParams.getAdNetworksShowCallback();
    }

    public void onRequestSucceeded(AdResponse response) {
        if (requestCallback != null) {
            requestCallback.b(response);
        }
    }

    public void onRequestFailed(AdNetworkError2 error) {
        if (requestCallback != null) {
            requestCallback.a(error);
        }
    }

    public void onAdOpened(AdNetworkSuccess success) {
        if (callback instanceof AdListener2) {
            ((AdListener2) callback).onOpened(success);
        }
    }

    /** A banner loaded its next ad in place: a new ad is on show. */
    public void onAdReloaded(AdNetworkSuccess success) {
        onAdOpened(success);
    }

    public void onAdClosed(AdNetworkSuccess success) {
        if (callback instanceof AdListener2) {
            ((AdListener2) callback).onClosed(success);
        }
    }

    public void onAdRewarded(AdNetworkSuccess success) {
        if (callback instanceof AdListener2) {
            ((AdListener2) callback).onRewarded(success);
        }
    }

    public void onShowFailed(AdNetworkError2 error) {
        if (callback instanceof AdListener2) {
            ((AdListener2) callback).onError(error);
        }
    }

    /** A click goes to the network's own landing page: the show's callback is not told. */
    public void onAdClicked(AdNetworkSuccess success) {
    }

    /** The loaded ad expired before it was shown: the next show fails with the network's error. */
    public void onAdExpired(AdNetworkSuccess success) {
    }
}
