/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: a failed show's error.
 */
package ir.tapsell.plus.model;

public class TapsellPlusErrorModel {

    private final String zoneLocalId;
    private final String zoneId;
    private final String errorMessage;

    public TapsellPlusErrorModel(String zoneLocalId, String zoneId, String errorMessage) {
        this.zoneLocalId = zoneLocalId;
        this.zoneId = zoneId;
        this.errorMessage = errorMessage;
    }
}
