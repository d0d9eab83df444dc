/*
 * Reads two stored user values asynchronously and pushes user profile fields in two ways. Each
 * field is queued as a database update through sendProperty, and the four numeric stats are also
 * set as analytics user properties. sendIfNamed guards sendAll, which sends both names and then
 * hands the stats to logUserStats.
 */
package app.dispatch;

import android.text.TextUtils;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.activity.main.FrameSetParser;

import app.data.DbRunner;
import app.error.ValidationError;

public class UserStats {

    /**
     * The two loaders differ only in the query and in the second StringCallbackAdapter argument, 0
     * here and 1 in loadString.
     */
    public static void loadBoolean(DbRunner.ResultCallback<Boolean> callback) {
        DbRunner.queryAsync(FrameSetParser.VARIANT_3, new StringCallbackAdapter(callback, 0));
    }

    public static void loadString(DbRunner.ResultCallback<String> callback) {
        DbRunner.queryAsync(CallbackRouter.VARIANT_0, new StringCallbackAdapter(callback, 1));
    }

    // Queues an update of a single user property, identified by its numeric id
    public static void sendProperty(int property, String value) {
        ValidationError error = new ValidationError(property, value);
        DbRunner.executeAsync(new MultiCallback(error));
    }

    public static void sendIfNamed(String fName, String lName, int wallet_balance, int score, int rank, int vip_plan) {
        // Sends only when at least one name is non-empty. fName "" with lName null sends nothing,
        // while fName "A" with lName null sends both, the null as a null value.
        if (!TextUtils.isEmpty(fName) || !TextUtils.isEmpty(lName))
            sendAll(fName, lName, wallet_balance, score, rank, vip_plan);
    }

    public static void sendAll(String fName, String lName, int wallet_balance, int score, int rank, int vip_plan) {
        sendProperty(113, fName);
        sendProperty(117, lName);
        logUserStats(wallet_balance, score, rank, vip_plan);
    }

    /**
     * Integer parameters let a caller leave out a stat: a null becomes a null database value, but
     * String.valueOf turns it into the text "null" for analytics. Values coming from sendAll are
     * autoboxed ints, so they are never null.
     */
    public static void logUserStats(Integer wallet_balance, Integer score, Integer rank, Integer vip_plan) {
        sendProperty(116, wallet_balance != null ? Integer.toString(wallet_balance) : null);
        sendProperty(115, score != null ? Integer.toString(score) : null);
        sendProperty(120, rank != null ? Integer.toString(rank) : null);
        sendProperty(121, vip_plan != null ? Integer.toString(vip_plan) : null);

        MainApplication.analytics.setUserProperty("coin_count", String.valueOf(wallet_balance));
        MainApplication.analytics.setUserProperty("vip_plan", String.valueOf(vip_plan));

        MainApplication.analytics.setUserProperty("score", String.valueOf(score));
        MainApplication.analytics.setUserProperty("rank", String.valueOf(rank));
    }


}
