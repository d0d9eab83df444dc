package config;

/**
 * The mediation's settings: whether GDPR consent applies, whether ads may be personalized, and each
 * ad network's app ids. Empty until set: nothing here is a key.
 */
public final class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    public boolean gdprRequired;
    public boolean personalizedAds;
    public final Settings settings = new Settings();

    public static AdConfig instance() {
        return INSTANCE;
    }

    /** Each ad network's app id (and Chartboost's signature). */
    public static final class Settings {
        public String adColonyId;
        public String appLovinId;
        public String chartBoostId;
        public String chartBoostSig;
    }
}
