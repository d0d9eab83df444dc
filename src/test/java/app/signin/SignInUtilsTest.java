package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInUtilsTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
        // Android starts each run in a new process; test classes share these statics
        GoogleSignInCache.instance = null;
    }

    @Test
    public void signOutForgetsTheSavedAccount() {
        Context context = RuntimeEnvironment.getApplication();
        Storage.getInstance(context).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.fromAccount(new Account("player@example.com", "com.google")),
                GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertNotNull(GoogleSignInCache.getInstance(context).account);

        SignInUtils.signOut(context);

        assertNull(GoogleSignInCache.getInstance(context).account);
        assertNull(Storage.getInstance(context).getSavedDefaultGoogleSignInAccount());
    }

    @Test
    public void signInIntentCarriesThisAppsConfigurationReadableByItsCreator() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = SignInUtils.getSignInIntent2(context, GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertEquals(SignInHubActivity.class.getName(), intent.getComponent().getClassName());
        Bundle outer = intent.getBundleExtra("config");
        SignInConfiguration config = outer.getParcelable("config");

        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = new SignInConfigurationCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals(new SignInConfiguration(context.getPackageName(), GoogleSignInOptions.DEFAULT_SIGN_IN), read);
    }
}
