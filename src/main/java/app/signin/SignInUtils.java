package app.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

import logging.SignInConfig;

public final class SignInUtils {
    public static final SignInConfig LOG = new SignInConfig("GoogleSignInCommon");

    public static void signOut(Context context) {
        // The cached account and its stored data are cleared first.
        GoogleSignInCache.getInstance(context).clear2();
        Set<com.google.android.gms.common.api.c_2> set = com.google.android.gms.common.api.c_2.a;
        synchronized (set) {
        }
        Iterator<com.google.android.gms.common.api.c_2> it = set.iterator();
        while (it.hasNext()) {
            it.next();
            throw new UnsupportedOperationException();
        }
        // The manager may never have been created. In that case nothing is sent.
        synchronized (com.google.android.gms.common.api.internal.c_2.q) {
            com.google.android.gms.common.api.internal.c_2 manager = com.google.android.gms.common.api.internal.c_2.r;
            if (manager != null) {
                manager.i.incrementAndGet();
                Handler handler = manager.m;
                // Queued ahead of pending messages, so it is handled before them.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

    public static Intent getSignInIntent2(Context context, GoogleSignInOptions googleSignInOptions) {
        LOG.log("getSignInIntent()");
        // The configuration is bound to this app's own package name.
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // Package and class are set explicitly, so the intent resolves only to SignInHubActivity
        // in this app.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", signInConfiguration);
        // The configuration sits inside a Bundle under "config", and that Bundle is stored under
        // "config" again. Readers must unwrap both levels.
        intent.putExtra("config", bundle);
        return intent;
    }
}
