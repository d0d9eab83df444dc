/*
 * Stand-in for the Tapsell Plus ad SDK's list of the ad networks it mediates (ir.tapsell.plus.model).
 */
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    TAPSELL, AD_MOB, CHARTBOOST, UNITY_ADS, AD_COLONY, APPLOVIN
}
