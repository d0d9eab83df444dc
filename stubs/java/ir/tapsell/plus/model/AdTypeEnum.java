/*
 * Stand-in for the Tapsell Plus ad SDK's list of the kinds of ad (ir.tapsell.plus.model).
 */
package ir.tapsell.plus.model;

public enum AdTypeEnum {
    REWARDED_VIDEO
}
