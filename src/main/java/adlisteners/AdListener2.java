package adlisteners;

import adnetwork.AdNetworkCallback;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;

/**
 * The callback a show reports to: the ad opened, closed, earned its reward, or failed to show.
 */
public interface AdListener2 extends AdNetworkCallback {

    void onOpened(AdNetworkSuccess success);

    void onClosed(AdNetworkSuccess success);

    void onRewarded(AdNetworkSuccess success);

    void onError(AdNetworkError2 error);
}
