/*
 * Reads and queues status values through the app database: observeStatus watches profile entry
 * 715, and postStatus hands a ParseError to DbRunner.
 */
package app.dispatch;

import androidx.lifecycle.LiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;

import app.data.DbRunner;
import app.dispatch2.WrappedCallback;
import app.error.ParseError;

public class LiveDataHelper {
    public static LiveData<String> observeStatus() {
        // Returns null, not an empty LiveData, while the application context is unavailable, so
        // callers must check before observing.
        if (MainApplication.getAppContext() == null) {
            return null;
        }
        AppDB db = AppDB.getInstance(MainApplication.getAppContext());
        return db.getProfileDao().observe(715);
    }

    public static void postStatus(int ev, String msg) {
        ParseError action = new ParseError(ev, msg);
        DbRunner.executeAsync(new WrappedCallback(action));
    }
}
