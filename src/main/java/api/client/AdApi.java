/*
 * Declares the ad server's HTTP endpoints as Retrofit calls. Relative paths resolve against the
 * base URL that ApiClient sets, and bodies are written and responses parsed by its Gson converter.
 * Nothing is sent until a returned Call is executed or enqueued. Ad fetches take a header map and
 * sometimes a platform header, while the token, config and error-log calls take only their key or
 * payload.
 */
package api.client;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ir.tapsell.sdk.models.requestModels.ApplicationsState;
import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.requestModels.RequestAdSuggestionJsonParams;
import ir.tapsell.sdk.models.requestModels.UpdateSuggestionJsonParams;
import ir.tapsell.sdk.models.responseModels.LocationEuropean;
import ir.tapsell.sdk.models.responseModels.SdkConfigurationResponseModel;
import ir.tapsell.sdk.models.responseModels.TokenModel;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeVideoResponseModel;
import ir.tapsell.sdk.sentry.model.SentryEventPayload;

import java.util.Map;

public interface AdApi {
    /**
     * Plain GET with no parameters; the body is parsed as LocationEuropean.
     */
    @GET("location/european")
    retrofit2.Call<LocationEuropean> fetchLocation();

    /**
     * The sdk-platform header is sent alongside the entries of headers, and the same request body
     * type also serves video and suggestions.
     */
    @POST("native/banner")
    retrofit2.Call<SuggestionListNativeBannerResponseModel> fetchNativeBanner(@HeaderMap Map<String, String> headers,
                                                                      @Header("sdk-platform") String platform,
                                                                      @retrofit2.http.Body RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    /**
     * Unlike the banner call, this one sends no sdk-platform header, only the header map.
     */
    @POST("native/video")
    retrofit2.Call<SuggestionListNativeVideoResponseModel> fetchNativeVideo(@HeaderMap Map<String, String> headers,
                                                                    @retrofit2.http.Body RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    /**
     * The whole URL comes from the argument; with Void the body is discarded, so only the status
     * is seen.
     */
    @GET
    retrofit2.Call<Void> fetchByUrl(@Url String url);

    /**
     * TokenAuthenticator runs this call synchronously to get a fresh token when a request is
     * challenged.
     */
    @GET("token/")
    retrofit2.Call<TokenModel> fetchToken(@Header("developer-key") String developerKey);

    /**
     * The secret key goes in the secretKey query parameter, so it appears in the request URL.
     */
    @GET("sdks/config")
    retrofit2.Call<SdkConfigurationResponseModel> fetchSdkConfig(@Query("secretKey") String secretKey);

    @POST("suggestions/")
    retrofit2.Call<SuggestionListDirectResponseModel> fetchSuggestions(@HeaderMap Map<String, String> headers,
                                                               @Header("sdk-platform") String platform,
                                                               @retrofit2.http.Body RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    /**
     * suggestionsId fills the path segment, which Retrofit URL-encodes by default.
     */
    @POST("suggestions/{suggestionsId}/status/")
    retrofit2.Call<Void> updateSuggestionStatus(@Path("suggestionsId") String suggestionsId,
                                        @HeaderMap Map<String, String> headers,
                                        @retrofit2.http.Body UpdateSuggestionJsonParams updateSuggestionJsonParams);

    /**
     * Posts an event payload to a full URL that the caller gives, with the auth value in its own
     * header.
     */
    @POST
    retrofit2.Call<Void> sendSentryEvent(@Url String url,
                                 @Header("X-Sentry-Auth") String sentryAuth,
                                 @retrofit2.http.Body SentryEventPayload sentryEventPayload);


    /**
     * Uploads an inventory model with the caller's headers; only success or failure comes back.
     */
    @POST("user-data/up-v2")
    retrofit2.Call<Void> uploadUserData(@HeaderMap Map<String, String> headers,
                                @retrofit2.http.Body IabInventoryModel iabInventoryModel);

    /**
     * Sends an error log with no headers beyond those that the client's interceptors add.
     */
    @POST("sdk-error-log/")
    retrofit2.Call<Void> sendErrorLog(@retrofit2.http.Body SdkErrorLogModel sdkErrorLogModel);

    /**
     * Posts the applications state to user-data, a different path from the up-v2 upload above.
     */
    @POST("user-data")
    retrofit2.Call<Void> uploadApplicationsState(@HeaderMap Map<String, String> headers,
                                         @retrofit2.http.Body ApplicationsState applicationsState);
}
