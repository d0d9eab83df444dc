/*
 * Android account authenticator that answers AccountManager requests for this app's accounts.
 * addAccount and getAuthToken return a Bundle holding an Intent for MainActivity, with the
 * AccountAuthenticatorResponse attached so the activity can deliver the result. getAuthToken first
 * returns a token that AccountManager already holds, without launching anything. editProperties,
 * confirmCredentials and updateCredentials return null, hasFeatures reports false, and
 * getAuthTokenLabel returns a fixed label.
 */
package app.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenlavio.console.activity.main.MainActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator {
    public final Context context;

    public AccountAuthenticator(Context context){
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accType){
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accRespo, String accType, String authType, String[] reqFeatures, Bundle options) {

        // The extras differ from those built in getAuthToken: this launch carries "accountType"
        // and an "addAccount" flag, not the account name or "tokenType".
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("accountType", accType);
        intent.putExtra("addAccount", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accRespo);

        Bundle reply = new Bundle();
        reply.putParcelable(AccountManager.KEY_INTENT, intent);
        return reply;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options){
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accRespo, Account account, String authTokenType, Bundle options) {

        // peekAuthToken reads only the token AccountManager has cached for this account and type.
        // A null or empty result counts as no token and falls through to the activity launch
        // below.
        String password = AccountManager.get(context).peekAuthToken(account, authTokenType);
        if (!TextUtils.isEmpty(password)) {
            Bundle reply = new Bundle();
            reply.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            reply.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            reply.putString(AccountManager.KEY_AUTHTOKEN, password);
            return reply;
        }

        // no token is stored, so request it from the user agent (MainActivity)
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accRespo);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
        intent.putExtra("tokenType", authTokenType);

        Bundle reply = new Bundle();
        reply.putParcelable(AccountManager.KEY_INTENT, intent);
        return reply;
    }


    /**
     * Returns the same label for every token type; the parameter is not read.
     */
    @Override
    public String getAuthTokenLabel(String AuthTokenType){
        return "full";
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // Every feature query reports false, whatever features are asked for.
        final Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
