package androidx.savedstate;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;

/**
 * Turns on the periodic sync of the app's account once an account is saved or a sign-in ends; the
 * sync adapter runs a sync for extras that set "adapter_do_sync". Also reads texts (stored
 * settings, account data, link parameters) as numbers.
 */
public final class AccountSync {

    /** The content provider's authority that syncadapter.xml names. */
    private static final String AUTHORITY = "com.zenlavio.console.basecontentprovider";

    private static final long SYNC_PERIOD_SECONDS = 60L * 60L;

    private AccountSync() {
    }

    public static void enableSync(Context context) {
        Account account;
        try {
            account = ConsoleAccountManager.getInstance().getAccount2(context);
        } catch (NullContextException e) {
            return;
        }
        if (account == null) return;
        Bundle extras = new Bundle();
        extras.putBoolean("adapter_do_sync", true);
        ContentResolver.setIsSyncable(account, AUTHORITY, 1);
        ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
        ContentResolver.addPeriodicSync(account, AUTHORITY, extras, SYNC_PERIOD_SECONDS);
    }

    /** A text as a number: null when it is missing or not a number. */
    public static Integer toIntOrNull(String value) {
        return value == null ? null : kotlin.text.StringsKt.toIntOrNull(value);
    }
}
