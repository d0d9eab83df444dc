/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: an AdMob native ad a
 * request answers.
 */
package ir.tapsell.plus.model;

public class AdMobNativeAdModel extends TapsellPlusAdModel {

    public AdMobNativeAdModel(String zoneLocalId, String zoneId, String responseId) {
        super(zoneLocalId, zoneId, responseId);
    }
}
