/*
 * Reads numeric options from the database and queues ServerError entries through DbRunner.
 */
package app.dispatch;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;

import app.data.DbRunner;
import app.dispatch2.WrappedCallback;
import app.error.ServerError;

public class SettingsHelper {
    public static long readLongSetting(AppDB db, int key) {
        // A missing option reads as "0" and returns 0. A stored value that is not a whole number
        // throws NumberFormatException.
        return Long.parseLong(ObjectUtils.firstNonNull(db.getOptionDao().get(key), "0"));
    }

    public static void postMessage(int ev, String msg) {
        ServerError action = new ServerError(ev, msg);
        DbRunner.executeAsync(new WrappedCallback(action));
    }
}
