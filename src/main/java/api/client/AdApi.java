package api.client;

import ig.f_2;
import ig.i_2;
import ig.j_2;
import ig.o_2;
import ig.s_2;
import ig.t_2;
import ig.y_2;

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

/**
 * Paths are relative to the base URL set in ApiClient, and every call goes through that one shared
 * client.
 */
public interface AdApi {
    @f_2("location/european")
    gg.b_2<LocationEuropean> fetchLocation();

    /**
     * The platform is sent as the sdk-platform header, in addition to the header map.
     */
    @o_2("native/banner")
    gg.b_2<SuggestionListNativeBannerResponseModel> fetchNativeBanner(@j_2 Map<String, String> headers,
                                                                      @i_2("sdk-platform") String platform,
                                                                      @ig.a_2 RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    @o_2("native/video")
    gg.b_2<SuggestionListNativeVideoResponseModel> fetchNativeVideo(@j_2 Map<String, String> headers,
                                                                    @ig.a_2 RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    /**
     * There is no fixed path; the url argument is the full request target.
     */
    @f_2
    gg.b_2<Void> fetchByUrl(@y_2 String url);

    /**
     * TokenAuthenticator also calls this when a request fails authentication, so it uses the same
     * client.
     */
    @f_2("token/")
    gg.b_2<TokenModel> fetchToken(@i_2("developer-key") String developerKey);

    /**
     * The secret key goes as a query parameter, not a header.
     */
    @f_2("sdks/config")
    gg.b_2<SdkConfigurationResponseModel> fetchSdkConfig(@t_2("secretKey") String secretKey);

    @o_2("suggestions/")
    gg.b_2<SuggestionListDirectResponseModel> fetchSuggestions(@j_2 Map<String, String> headers,
                                                               @i_2("sdk-platform") String platform,
                                                               @ig.a_2 RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    /**
     * suggestionsId fills the {suggestionsId} path segment.
     */
    @o_2("suggestions/{suggestionsId}/status/")
    gg.b_2<Void> updateSuggestionStatus(@s_2("suggestionsId") String suggestionsId,
                                        @j_2 Map<String, String> headers,
                                        @ig.a_2 UpdateSuggestionJsonParams updateSuggestionJsonParams);

    /**
     * This posts to a caller-supplied url instead of a relative path and carries its own auth
     * header.
     */
    @o_2
    gg.b_2<Void> sendSentryEvent(@y_2 String url,
                                 @i_2("X-Sentry-Auth") String sentryAuth,
                                 @ig.a_2 SentryEventPayload sentryEventPayload);


    @o_2("user-data/up-v2")
    gg.b_2<Void> uploadUserData(@j_2 Map<String, String> headers,
                                @ig.a_2 IabInventoryModel iabInventoryModel);

    @o_2("sdk-error-log/")
    gg.b_2<Void> sendErrorLog(@ig.a_2 SdkErrorLogModel sdkErrorLogModel);

    @o_2("user-data")
    gg.b_2<Void> uploadApplicationsState(@j_2 Map<String, String> headers,
                                         @ig.a_2 ApplicationsState applicationsState);
}
