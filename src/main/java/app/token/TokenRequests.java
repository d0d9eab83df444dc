/*
 * Starts a request through RetryingRequest with the USERTOKEN_OR_TEMPCODE requirement, fetching
 * with the given call factory against TrickReadApi; nothing is returned to the caller.
 */
package app.token;

import net.ellazo.RetryingRequest;

import api.TrickReadApi;

import app.billing.model.BaseResponse;
import app.state.UserRequirement;

public class TokenRequests {

    public static void requestUserToken(RetryingRequest.CallFactory<BaseResponse, TrickReadApi> callFactory) {
        new RetryingRequest<BaseResponse>(UserRequirement.USERTOKEN_OR_TEMPCODE, false,null,10,true)
                .fetch(TrickReadApi.class,
                        callFactory,
                        null);
    }
}
