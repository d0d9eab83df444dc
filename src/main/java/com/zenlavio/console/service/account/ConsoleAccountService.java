package com.zenlavio.console.service.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.auth.AccountAuthenticator;

public class ConsoleAccountService extends Service{
    public ConsoleAccountService() {}

    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get an authenticator object tied to this app's account type
         */
        AccountAuthenticator mAuthenticator = new AccountAuthenticator(this);
        /*
         * Return the authenticator's IBinder.
         */
        return mAuthenticator.getIBinder();
    }
}
