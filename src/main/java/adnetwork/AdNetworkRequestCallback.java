package adnetwork;

/**
 * The callback an ad network's request reports to.
 */
public interface AdNetworkRequestCallback {

    /** The request failed with error. */
    void a(AdNetworkError2 error);

    /** The request filled: response is what to show. */
    void b(AdResponse response);
}
