/*
 * Abstract base for pending sign-in API calls, typed by their result R and run against a zbe
 * client; subclasses supply only the GoogleApiClient to use.
 */
package app.signin;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Every subclass is bound to Auth.GOOGLE_SIGN_IN_API.
 */
public abstract class SignInPendingResult<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zbe> {
    public SignInPendingResult(GoogleApiClient client) {
        super(Auth.GOOGLE_SIGN_IN_API, client);
    }
}
