package adnetwork;

/**
 * The callback a show reports to; each kind of ad's listener extends it.
 */
public interface AdNetworkCallback {
}
