/*
 * Stand-in for the Tapsell ad SDK's banner sizes (ir.tapsell.sdk), which no registry serves.
 */
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType {
    BANNER_320x50, BANNER_320x100, BANNER_250x250, BANNER_300x250, BANNER_468x60, BANNER_728x90
}
