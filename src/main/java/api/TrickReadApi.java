/*
 * Declares three Retrofit form POSTs to main.php, each sending "dk" and an int "tr_id" and parsed
 * as BaseResponse; only setReadTime adds a third field, the int "rd_tim".
 */
package api;

import app.billing.model.BaseResponse;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrickReadApi {

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> getTrickRecord(@Field("dk") String sessionKey, @Field("tr_id") int trickId);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setReadTime(@Field("dk") String sessionKey, @Field("tr_id") int trickId, @Field("rd_tim") int readTime);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> markTrickRead(@Field("dk") String sessionKey, @Field("tr_id") int trickId);
}
