/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.responseModels), which no registry serves:
 * the error body of a failed SDK request. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.models.responseModels;

public class DefaultErrorModel {
}
