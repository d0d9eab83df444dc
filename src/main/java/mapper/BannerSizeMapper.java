package mapper;

import com.adcolony.sdk.AdColonyAdSize;

import ir.tapsell.plus.TapsellPlusBannerType;

/**
 * The AdColony banner size for a Tapsell Plus banner type; null for a type AdColony has no size
 * for (468x60).
 */
public final class BannerSizeMapper {

    private BannerSizeMapper() {
    }

    public static AdColonyAdSize map(TapsellPlusBannerType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case BANNER_320x50:
                return AdColonyAdSize.BANNER;
            case BANNER_300x250:
                return AdColonyAdSize.MEDIUM_RECTANGLE;
            case BANNER_728x90:
                return AdColonyAdSize.LEADERBOARD;
            default:
                return null;
        }
    }
}
