package adnetwork;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * An ad network's failure for a zone: the network, its error code where it gives one, and the
 * message.
 */
public class AdNetworkError2 {

    public final String zoneId;
    public final AdNetworkEnum adNetwork;
    public final int errorCode;
    public final String errorMessage;

    public AdNetworkError2(String zoneId, AdNetworkEnum adNetwork, int errorCode, String errorMessage) {
        this.zoneId = zoneId;
        this.adNetwork = adNetwork;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public AdNetworkError2(String zoneId, AdNetworkEnum adNetwork, String errorMessage) {
        this(zoneId, adNetwork, 0, errorMessage);
    }
}
