package adnetwork;

/**
 * What an ad network's adapter loaded for a zone; each network's response extends it with its ad.
 */
public class AdResponse {

    public final String zoneId;

    public AdResponse(String zoneId) {
        this.zoneId = zoneId;
    }
}
