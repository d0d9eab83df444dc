/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: an ad a request
 * answers.
 */
package ir.tapsell.plus.model;

public class TapsellPlusAdModel {

    private final String zoneLocalId;
    private final String zoneId;
    private final String responseId;

    public TapsellPlusAdModel(String zoneLocalId, String zoneId, String responseId) {
        this.zoneLocalId = zoneLocalId;
        this.zoneId = zoneId;
        this.responseId = responseId;
    }
}
