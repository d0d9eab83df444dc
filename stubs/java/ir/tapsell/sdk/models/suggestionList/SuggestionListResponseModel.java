/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.suggestionList), which no registry serves:
 * a list of suggested ads as the ad server answers it.
 */
package ir.tapsell.sdk.models.suggestionList;

import java.util.List;

import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion;

public class SuggestionListResponseModel<T extends BaseAdSuggestion> {

    public List<T> suggestions;
}
