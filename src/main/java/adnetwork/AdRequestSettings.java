package adnetwork;

/**
 * The callback of a zone's request to the mediation: told when no ad network can serve it.
 */
public interface AdRequestSettings {

    void onError(AdNetworkError2 error);
}
