/*
 * Loader callbacks bound to one SignInHubActivity, held in a final field; this class defines no
 * callback methods of its own.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import loaderhost.LoaderHost;

public final class SignInHubCallback implements LoaderHost.Callbacks<Void> {
    public final SignInHubActivity activity;

    public SignInHubCallback(SignInHubActivity signInHubActivity) {
        activity = signInHubActivity;
    }
}
