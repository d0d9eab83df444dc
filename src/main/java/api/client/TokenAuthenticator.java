package api.client;

import android.content.SharedPreferences;

import app.analytics.RequestHelper;

import gg.c0_2;

import ir.tapsell.sdk.f_2;
import ir.tapsell.sdk.models.responseModels.TokenModel;

import java.io.IOException;

import uf.e0_2;
import uf.h0_2;
import uf.z_2;

import v1.ClientInfo;

public class TokenAuthenticator implements uf.b_2 {


    /**
     * Runs synchronously while the failing response is handled; returning null means the request
     * is not retried.
     */
    @Override
    public z_2 a(h0_2 route, e0_2 response) throws IOException {
        c0_2<TokenModel> execute = ApiClient.createService(AdApi.class).fetchToken(ClientInfo.instance.getDeveloperKey()).b();
        if (!execute.b()) {
            return null;
        }
        final String token = execute.b.getToken();
        // The new token is cached in memory and persisted before the retried request is built.
        androidx.savedstate.d_2.a = token;
        SharedPreferences.Editor edit = f_2.d().f().edit();
        edit.putString("authorization", token);
        edit.apply();
        z_2 originalRequest = response.a;
        z_2.a_2 requestBuilder = new z_2.a_2(originalRequest);
        String value = RequestHelper.getAuthorizationHeader();
        // Overwrites any authorization header the failed request carried.
        requestBuilder.b("authorization", value);
        return requestBuilder.a();
    }
}
