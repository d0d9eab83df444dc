/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the sizes of a
 * standard banner.
 */
package ir.tapsell.plus;

public enum TapsellPlusBannerType {
    BANNER_320x50, BANNER_468x60, BANNER_300x250, BANNER_728x90
}
