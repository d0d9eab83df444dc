/*
 * Callback handed to AccountManager.removeAccount. When a removal completes it writes a log line
 * with the removed account's name; it does not read the future's result.
 */
package app.auth;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

import app.authlog.AuthDebugLog;

public final class RemoveAccountCallback implements AccountManagerCallback {

    public final String accName;
    public final int a_size;


    @Override
    public final void run(AccountManagerFuture future) {
        AuthDebugLog.writeAuthLog("KOX", "accName=" + accName, 2, false);
    }


    public RemoveAccountCallback(String accName,int size) {
        a_size = size;
        this.accName = accName;

    }
}
