/*
 * Helpers for sign-out and for building the sign-in intent. signOut clears the stored sign-in
 * state through GoogleSignInCache before reporting the sign-out to GoogleApiManager.
 * getSignInIntent2 packs the app's package name and the given options into a SignInConfiguration
 * and targets SignInHubActivity inside this app.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

public final class SignInUtils {
    public static final Logger LOG = new Logger("GoogleSignInCommon");

    public static void signOut(Context context) {
        // Storage is cleared first, so the cached account is already gone by the time the sign-out
        // is reported.
        GoogleSignInCache.getInstance(context).clear2();
        Set<GoogleApiClient> set = GoogleApiClient.getAllClients();
        synchronized (set) {
        }
        Iterator<GoogleApiClient> it = set.iterator();
        while (it.hasNext()) {
            it.next();
            throw new UnsupportedOperationException();
        }
        // The manager may never have been created. In that case nothing is sent.
        // Queued ahead of pending messages, so it is handled before them.
        GoogleApiManager.reportSignOut();
    }

    public static Intent getSignInIntent2(Context context, GoogleSignInOptions googleSignInOptions) {
        LOG.d("getSignInIntent()");
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        // setClass names the component outright, so the intent opens SignInHubActivity in this app
        // directly rather than resolving by the action.
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        // The configuration goes into a Bundle under "config", and that Bundle is added as an
        // extra also named "config", so a reader has to unwrap two levels to get it.
        bundle.putParcelable("config", signInConfiguration);
        intent.putExtra("config", bundle);
        return intent;
    }
}
