/*
 * Connectivity monitor whose start, stop and destroy callbacks do nothing, so no network state is
 * watched.
 */
package app.support2;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
