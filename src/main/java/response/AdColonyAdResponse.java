package response;

import adnetwork.AdResponse;

/**
 * What AdColony loaded for a zone. It keeps no ad: AdColony holds the ad itself.
 */
public class AdColonyAdResponse extends AdResponse {

    public AdColonyAdResponse(String zoneId) {
        super(zoneId);
    }
}
