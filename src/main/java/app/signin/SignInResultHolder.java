/*
 * Wraps either a b_2 or a c_2 as result, with type recording which constructor was used: 0 for b_2
 * and 1 for c_2.
 */
package app.signin;

public final class SignInResultHolder extends SignInApiClient {
    public final Object result;
    public final int type;

    public SignInResultHolder(com.google.android.gms.auth.api.signin.internal.b_2 source) {
        type = 0;
        result = source;
    }

    public SignInResultHolder(com.google.android.gms.auth.api.signin.internal.c_2 source) {
        type = 1;
        result = source;
    }
}
