package admob;

import ads.BannerAdNetwork;

/**
 * AdMob's banner adapter: the base banner adapter's callbacks and shown flag; MainTask adds the
 * loaded banner to the container.
 */
public abstract class AdMobStandardAdapter extends BannerAdNetwork {
}
