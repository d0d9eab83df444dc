package app.signin;

import auth.AuthApis;
import result.ApiResult;

/**
 * Every subclass is bound to AuthApis.SIGN_IN_API.
 */
public abstract class SignInPendingResult<R extends ApiResult> extends com.google.android.gms.common.api.internal.b_2<R, SignInServiceClient> {
    public SignInPendingResult(com.google.android.gms.common.api.c_2 client) {
        super(AuthApis.SIGN_IN_API, client);
    }
}
