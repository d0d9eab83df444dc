/*
 * Immutable holder of the app and device values for a request, set once by the constructor and
 * read through public final fields.
 */
package ad.request;

import app.billing.model.ConditionalPair;

public class AdInfo {

    /**
     * The parameter order differs from the field order: versionCode is last and an int, and
     * versionName is the second argument.
     */
    public AdInfo(String packageName, String versionName, String sdkVersion, String deviceId, ConditionalPair policy, String userAgent, String platform, String token, int versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.sdkVersion = sdkVersion;
        this.deviceId = deviceId;
        this.policy = policy;
        this.userAgent = userAgent;
        this.platform = platform;
        this.token = token;
        this.versionCode = versionCode;
    }

    public final String deviceId;
    public final String packageName;
    public final ConditionalPair policy;
    public final String platform;
    public final String sdkVersion;
    public final String token;
    public final String userAgent;
    public final int versionCode;
    public final String versionName;
}
