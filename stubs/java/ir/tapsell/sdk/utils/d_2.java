/*
 * Stand-in for the Tapsell ad SDK's configuration holder (ir.tapsell.sdk.utils, named as the
 * files name it), which no registry serves. The ad service is not rebuilt, so no configuration is
 * ever fetched: c() has none, and callers go on with their defaults.
 */
package ir.tapsell.sdk.utils;

import ir.tapsell.sdk.models.responseModels.SdkConfigurationResponseModel;

public final class d_2 {

    private d_2() {
    }

    /** The SDK configuration last fetched: none, as nothing is fetched. */
    public static SdkConfigurationResponseModel c() {
        return null;
    }
}
