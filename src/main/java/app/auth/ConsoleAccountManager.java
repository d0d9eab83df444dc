/*
 * Keeps one signed-in account of type "ConsoleAppAccount" in Android's AccountManager. The user id
 * or temporary code is the account name, the numeric state is stored as user data under
 * "account_state", and the AES-encrypted token is the password. submitCredentials chooses state
 * 550 when a token is present and 560 when only a temporary code is, then calls saveAccount.
 * saveAccount either updates the newest account in place or resets the session, adds a new account
 * and removes the old one. The read methods go through getAccount2 and getLatestAccount, which
 * also removes surplus accounts. The singleton and its AccountManager are each created lazily
 * under double-checked locking.
 */
package app.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.savedstate.AccountSync;

import net.ellazo.AuthCredentials;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.secKeys.AesUtil;

import app.keys.SecretKeys;
import app.data.DbRunner;
import app.dispatch.UserStats;
import app.dispatch2.SelectorCallbacks;
import app.dispatch2.WrappedCallback;
import app.error.AuthError;
import app.core.error.KeyValueException;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.notify.AccountNotifier;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ir.tapsell.plus.AppHelpers;

import java.io.Serializable;
import java.security.GeneralSecurityException;

public class ConsoleAccountManager implements Serializable  {

    /**
     * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    public static volatile ConsoleAccountManager instance = null;

    public AccountManager accountManager;
    public final Object accountLock = new Object();
    public final Object managerLock = new Object();

    /**
     * Once instance is set, direct construction throws, so getInstance is the way to reach the
     * shared object.
     */
    public ConsoleAccountManager() {
        if (instance != null) {
            throw new RuntimeException("use get() to use this class");
        }
    }

    /**
     * Called by saveAccount before it adds a new account, and by getLatestAccount on every lookup
     * that finds no account.
     */
    public static void resetSession() {
        UserStats.sendAll(null,null,0,0,0,0);
        DbRunner.executeAsync(SelectorCallbacks.SELECTOR_14);
        DbRunner.executeAsync(new WrappedCallback(new AuthError(311,String.valueOf(0))));
        DbRunner.executeAsync(CallbackRouter.VARIANT_1);
    }

    public static ConsoleAccountManager getInstance() {
        if (instance == null) {
            synchronized (ConsoleAccountManager.class) {
                if (instance == null) {
                    instance = new ConsoleAccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Throws NativeNotInitException if the token cannot be encrypted, and NullContextException if
     * no context is available to obtain the manager. Example: the stored account is "42" with
     * state 550 and the call is saveAccount(550, "42", t); only the password is replaced and no
     * reset happens.
     */
    public final void saveAccount(int state, String uid, String token) throws NullContextException, NativeNotInitException {
        boolean saved = false;
        AccountManager accountManager = getAccountManager(null);


        Account oldAccount = getLatestAccount(accountManager);

        if (oldAccount != null) {
            String oId = oldAccount.name;
            // a_size is 1 only when both the stored state and the name equal the new ones; any
            // other result, 3, sends the call down the replacement path below.
            int a_size = ObjectUtils.equalsSafe(getAccountState(oldAccount), state) && ObjectUtils.equalsSafe(oId,uid) ? 1 : 0x3;
            if (a_size != 1) {
                saved = false;
            } else {
                AccountManager manager = getAccountManager(null);
                String encrypted;
                if (token != null) {
                    try {
                        encrypted = AesUtil.encrypt(SecretKeys.primaryKey, token);
                    } catch (GeneralSecurityException e) {
                        throw new NativeNotInitException();
                    }
                } else {
                    encrypted = null;
                }
                // A null token clears the stored password instead of keeping the old one.
                manager.setPassword(oldAccount, encrypted);
                saved=true;
            }
        }

        if (!saved) {
            resetSession();
            Account account = new Account(uid, "ConsoleAppAccount");

            Bundle userdata = new Bundle();
            userdata.putString("account_state", Integer.toString(state));

            String encrypted;
            if (token != null) {
                try {
                    encrypted = AesUtil.encrypt(SecretKeys.primaryKey, token);
                } catch (GeneralSecurityException e) {
                    throw new NativeNotInitException();
                }
            } else {
                encrypted = null;
            }
            // addAccountExplicitly returns false if the account already exists or cannot be added.
            boolean added = getAccountManager(null).addAccountExplicitly(account, encrypted, userdata);
            // Accounts are equal by name and type. Example: "42" is stored with state 560 and the
            // call is saveAccount(550, "42", t). The add fails because "42" exists, so the
            // password and state are updated on that account.
            if (!added && account.equals(oldAccount)) {
                accountManager.setPassword(oldAccount, encrypted);
                accountManager.setUserData(oldAccount, "account_state", Integer.toString(state));
            }
            AccountSync.enableSync(MainApplication.getAppContext());

            AccountNotifier.onAccountSaved();

            // The old account is removed only after the new one was actually added, so a failed
            // add leaves the old one in place.
            if(oldAccount != null && added) {
                removeAccount(accountManager,oldAccount);
            }
        }


    }



    /**
     * Treats the last array entry as the newest account. Example: [a, b, c, d] returns d and
     * removes a and b, keeping c and d. Removal runs through AccountManager callbacks, so it may
     * finish after this returns.
     */
    @SuppressLint("MissingPermission")
    public Account getLatestAccount(AccountManager accountManager) throws NullPointerException {

        /** no account could be found */
        Account[] accounts = accountManager.getAccountsByType("ConsoleAppAccount");
        if(accounts.length < 1){
            resetSession();
            return null;
        }

        /** return latest */
        Account latest = accounts[accounts.length-1];

        /** remove older extra accounts, keeping the last two */
        if(accounts.length >= 2) {
            synchronized (accountLock) {
                if (accounts.length >= 2) {
                    // The list is read again inside the lock so that concurrent callers act on
                    // current data rather than on the array read before locking.
                    accounts = accountManager.getAccountsByType("ConsoleAppAccount");
                    if (accounts.length >= 2) {
                        for (int i = 0; i < accounts.length - (2); i++) {
                            removeAccount(accountManager,accounts[i]);
                        }
                    }
                }
            }
        }
        return latest;
    }

    /**
     * Builds the manager from the given context, or from MainApplication's context when it is
     * null, then delegates to getLatestAccount.
     */
    public Account getAccount2(@SuppressLint("MissingPermission") Context context) throws NullContextException {
        final AccountManager accountManager = getAccountManager(context);

        if (accountManager == null && context == null) {
            // Logs a keyed error to Crashlytics before throwing, so the failing call site can be
            // seen in crash reports.
            FirebaseCrashlytics.getInstance().recordException(new KeyValueException("Auth","AUZ|context was null on 'getAccount()'"));
            throw new NullPointerException();
        }

        return getLatestAccount(accountManager);
    }

    /**
     * Only the first call's context matters, because later calls return the cached manager. The
     * application context is used so the cached manager does not hold a short-lived context.
     */
    public final AccountManager getAccountManager(Context context) throws NullContextException {
        if (accountManager == null) {
            synchronized (managerLock) {

                if (accountManager == null) {
                    Context contextApp = (context == null) ? MainApplication.getAppContext() : context.getApplicationContext();
                    if(contextApp == null) {
                        throw new NullContextException();
                    }
                    accountManager = AccountManager.get(contextApp);
                }

            }
        }
        return accountManager;
    }


    /**
     * returns null if account not found
     *
     * @param account Account object to get data.
     * @return null or state of account.
     **/
    public final Integer getAccountState(@Nullable Account account) throws NullContextException {
        // States written by this class are 550 when a token was saved and 560 when only a
        // temporary code was saved.
        if (account == null) {
            return null;
        }
        return AccountSync.toIntOrNull(getAccountManager(null).getUserData(account, "account_state"));
    }

    /**
     * True when the newest account has any stored state, whether 550 or 560.
     */
    public boolean hasAccount(Context context) throws NullContextException {
        Object state = getAccountState(getAccount2(context));
        return (state != null);
    }

    public boolean isVerified(Context context) throws NullContextException {
        return ObjectUtils.equalsSafe(getAccountState(getAccount2(context)),550);
    }

    /**
     * The account name is returned as an Integer only for state 550, where saveAccount stored the
     * user id as the name.
     */
    public Integer getAccountId(Context context) throws NullContextException {
        Account account = getAccount2(context);
        if (ObjectUtils.equalsSafe(getAccountState(account),550)) {
            return AccountSync.toIntOrNull(account.name);
        }
        return null;
    }

    /**
     * Passes null rather than the argument to getAccount2. A name is returned only for state 560,
     * where the name holds the temporary code.
     */
    public String getAccountName(Context context) throws NullContextException {
        Account account = getAccount2(null);
        if (ObjectUtils.equalsSafe(getAccountState(account),560)) {
            return account.name;
        }
        return null;
    }

    /**
     * From API 22 the four-argument removeAccount is used with a null activity, and older versions
     * use the three-argument form. RemoveAccountCallback gets the name plus 0 or 1 to tell the two
     * apart.
     */
    public final void removeAccount(@NonNull AccountManager accountManager, @NonNull Account account){
        String accName = account.name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccount(account, null, new RemoveAccountCallback(accName,(0)), null);
        } else {
            accountManager.removeAccount(account, new RemoveAccountCallback(accName,(1)), null);
        }
    }

    /**
     * Returns true only when saveAccount ran without throwing. Missing or blank credentials return
     * false, and thrown exceptions are reported and return false.
     */
    public boolean submitCredentials(AuthCredentials authCredentials){
        String userId,userToken,tmpCode;
        userToken = authCredentials.token;

        tmpCode = authCredentials.tmpCode;
        // A temporary code of "0" is treated the same as no code.
        if(tmpCode == null || tmpCode.equals("0")){
            tmpCode = null;
        }
        userId = authCredentials.getValidUserId();

        boolean success = false;
        try {
            // A non-blank token takes priority; a whitespace-only token falls through to the
            // temporary-code branch.
            if(userToken != null && !userToken.trim().isEmpty()){
                // Without a user id, the name of an existing state-550 account is reused. Example:
                // token "abc", empty id, and stored account "42" at 550 saves "42" with the new
                // token.
                if(TextUtils.isEmpty(userId)) {
                    Account account = getAccount2(MainApplication.getAppContext());
                    if(account != null && ObjectUtils.equalsSafe(getAccountState(account), 550)){
                        userId = account.name;
                    }
                }
                if(!TextUtils.isEmpty(userId)){
                    saveAccount(550,userId,userToken);
                    success = true;
                }
            }else if(tmpCode != null && !tmpCode.trim().isEmpty()){
                saveAccount(560,tmpCode,null);
                success = true;
            }
        }catch (NullContextException | NativeNotInitException e) {
            AppHelpers.report(e);
            return false;
        }
        return success;
    }
}
