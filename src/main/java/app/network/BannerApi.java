/*
 * Retrofit service with one POST call that sends a raw request body and parses the reply as
 * AdResponse.
 */
package app.network;

import app.ads.AdResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerApi {
    @POST("api/resetfull/bannerReceive.php")
    Call<AdResponse> receiveBanner(@Body RequestBody body);
}
