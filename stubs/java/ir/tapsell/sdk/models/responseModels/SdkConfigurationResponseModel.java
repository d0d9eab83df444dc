/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.responseModels), which no registry serves:
 * the SDK's configuration. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.models.responseModels;

public class SdkConfigurationResponseModel {
    public boolean iabEnabled = true;

    /** Whether the SDK reports the user's in-app purchases. */
    public boolean isIabEnabled() {
        return iabEnabled;
    }
}
