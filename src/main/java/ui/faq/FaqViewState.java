/*
 * Pairs an ApiLiveData of BaseResponse with a boolean flag derived from it.
 */
package ui.faq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import net.ellazo.ApiLiveData;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.state.UserRequirement;

public class FaqViewState {
    public final ApiLiveData<BaseResponse> tokenCache = new ApiLiveData<>(
            UserRequirement.USERTOKEN_OR_TEMPCODE, true,
            ResourceMessage.defaultMessage(), 12, true);

    /**
     * True once tokenCache emits a non-null response, false when it emits null.
     */
    public final LiveData<Boolean> enabled = Transformations.map(tokenCache, baseResponse -> baseResponse != null);
}
