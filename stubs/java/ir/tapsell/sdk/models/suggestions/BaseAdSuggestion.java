/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.suggestions), which no registry serves:
 * one suggested ad and its creative. The ad service is not rebuilt: it targets no user.
 */
package ir.tapsell.sdk.models.suggestions;

import android.content.Context;

public class BaseAdSuggestion {

    public Creative creative;

    /** No targeting is rebuilt, so every ad suits every user. */
    public boolean isValidForThisUser(Context context) {
        return true;
    }

    public static class Creative {

        public String url;

        /** A creative is shown only when it has something to show. */
        public boolean isValid() {
            return url != null && !url.isEmpty();
        }
    }
}
