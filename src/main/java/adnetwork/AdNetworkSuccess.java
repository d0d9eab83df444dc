package adnetwork;

/**
 * An ad network's report that a step went through for a zone: the ad opened, closed, rewarded or
 * reloaded.
 */
public class AdNetworkSuccess {

    public final String zoneId;

    public AdNetworkSuccess(String zoneId) {
        this.zoneId = zoneId;
    }
}
