/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the app's request to
 * show a zone's ad.
 */
package ir.tapsell.plus.model.show;

import ir.tapsell.plus.AdShowListener;

public class ShowParameter {

    private final String zoneLocalId;
    private final String zoneId;
    private final AdShowListener adShowListener;

    public ShowParameter(String zoneLocalId, String zoneId, AdShowListener adShowListener) {
        this.zoneLocalId = zoneLocalId;
        this.zoneId = zoneId;
        this.adShowListener = adShowListener;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public AdShowListener getAdShowListener() {
        return adShowListener;
    }
}
