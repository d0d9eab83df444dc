/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.responseModels), which no registry serves:
 * whether the user is in Europe. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.models.responseModels;

public class LocationEuropean {
}
