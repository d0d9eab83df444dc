/*
 * Builds the setReadTime Retrofit call for RetryingRequest from a token, a type and a time in
 * milliseconds.
 */
package app.token;

import net.ellazo.RetryingRequest;

import api.TrickReadApi;

import app.billing.model.BaseResponse;

import retrofit2.Call;

public final class TokenRequest implements RetryingRequest.CallFactory<BaseResponse, TrickReadApi> {

    public final long timeMillis;
    public final String token;
    public final int type;



    @Override
    public final Call<BaseResponse> toCall(TrickReadApi apiService) {
        // Milliseconds become whole seconds by integer division: 1500 ms gives 1.
        return apiService.setReadTime(this.token,this.type, (int)(this.timeMillis / 1000));
    }

    public TokenRequest(long timeMillis, String token, int type) {
        this.timeMillis = timeMillis;
        this.token = token;
        this.type = type;

    }
}
