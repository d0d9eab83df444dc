package admob;

import adnetwork.AdNetworkAdapterBase;

/**
 * AdMob's native adapter: MainTask binds the loaded native ad into the zone's template and reports
 * the show through the base adapter.
 */
public abstract class AdMobNativeAdapter extends AdNetworkAdapterBase {
}
