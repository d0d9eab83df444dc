/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the app's request for
 * a zone's ad.
 */
package ir.tapsell.plus.model.request;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.model.ParameterResult;

public class AdRequestParameters {

    private final String zoneLocalId;
    private final String zoneId;
    private final AdRequestCallback adRequestCallback;

    public AdRequestParameters(String zoneLocalId, String zoneId, AdRequestCallback adRequestCallback) {
        this.zoneLocalId = zoneLocalId;
        this.zoneId = zoneId;
        this.adRequestCallback = adRequestCallback;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public AdRequestCallback getAdRequestCallback() {
        return adRequestCallback;
    }

    /** A request needs a zone and a callback. */
    public ParameterResult checkRequestParameter() {
        if (zoneId == null || zoneId.isEmpty()) {
            return new ParameterResult("Zone Id Is Empty!");
        }
        return new ParameterResult(adRequestCallback == null ? "Ad Request Callback Is Null!" : null);
    }
}
