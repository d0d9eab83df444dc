/*
 * On an authentication challenge, fetches a new token with the developer key. It stores the token
 * in f_2.token and under authorization in preferences, then retries the request with
 * RequestHelper's authorization header. A failed token call returns null, so OkHttp stops and
 * delivers the original response.
 */
package api.client;

import android.content.SharedPreferences;

import app.analytics.RequestHelper;

import ir.tapsell.sdk.f_2;
import ir.tapsell.sdk.models.responseModels.TokenModel;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Request;

import device.DeviceInfo;

public class TokenAuthenticator implements okhttp3.Authenticator {


    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Runs on the same client, so if the token request is itself challenged, this method is
        // entered again.
        retrofit2.Response<TokenModel> execute = ApiClient.createService(AdApi.class).fetchToken(DeviceInfo.instance.getDeveloperKey()).execute();
        if (!execute.isSuccessful()) {
            return null;
        }
        final String token = execute.body().getToken();
        f_2.token = token;
        SharedPreferences.Editor edit = f_2.d().f().edit();
        edit.putString("authorization", token);
        edit.apply();
        Request originalRequest = response.request();
        Request.Builder requestBuilder = new Request.Builder(originalRequest);
        String value = RequestHelper.getAuthorizationHeader();
        requestBuilder.header("authorization", value);
        return requestBuilder.build();
    }
}
