/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.sdkErrorLogModels), which no registry serves:
 * an error log the SDK sends. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.models.sdkErrorLogModels;

public class SdkErrorLogModel {
}
