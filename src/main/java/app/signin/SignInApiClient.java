/*
 * Empty subclass of zba that adds no members; SignInResultHolder extends it.
 */
package app.signin;

public class SignInApiClient extends com.google.android.gms.auth.api.signin.internal.zba {
}
