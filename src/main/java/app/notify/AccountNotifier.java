package app.notify;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

import com.zenlavio.console.MainApplication;

import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;

/**
 * Tells the sync adapter that a new account was saved: asks for one sync of it now, with the
 * "force" extra that SyncAdapter reads.
 */
public final class AccountNotifier {

    private static final String AUTHORITY = "com.zenlavio.console.basecontentprovider";

    private AccountNotifier() {
    }

    public static void onAccountSaved() {
        Account account;
        try {
            account = ConsoleAccountManager.getInstance().getAccount2(MainApplication.getAppContext());
        } catch (NullContextException e) {
            return;
        }
        if (account == null) return;
        Bundle extras = new Bundle();
        extras.putBoolean("force", true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        ContentResolver.requestSync(account, AUTHORITY, extras);
    }
}
