/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.suggestionList), which no registry serves:
 * a list of native video ads. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.models.suggestionList;

public class SuggestionListNativeVideoResponseModel {
}
