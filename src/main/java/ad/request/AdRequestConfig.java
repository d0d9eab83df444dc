/*
 * Both constructors take request settings but store none of them, so an instance holds no fields.
 */
package ad.request;

public class AdRequestConfig {
    public AdRequestConfig(String packageName, String pkgName, String userId,
                           String appVersionCode, String deviceUserAgent, String versionName,
                           boolean isEnabled, int orientation, int cardBackgroundColor) {}

    public AdRequestConfig(String styleCardTitle, String iabUserId, String tapsellUserId, String adNetworkUserId, boolean isTest) {}
}
