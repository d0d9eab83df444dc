/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.requestModels), which no registry serves:
 * the installed applications' state the SDK uploads. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.models.requestModels;

public class ApplicationsState {
}
