/*
 * Deletes stored events older than a cutoff fixed at construction, and can also record that cutoff
 * through the option DAO.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;

import com.zenlavio.console.db.AppDB;

import app.data.DbRunner;
import app.error.ServerError;
import app.events.EventStore;

public final class EventPurger implements DbRunner.DbAction, EventStore.Function {
    public final long timestampMs;

    /**
     * Deletes "events" rows whose timestamp_ms is strictly below the cutoff and returns the
     * deleted row count. With a cutoff of 1000, a row at 999 is removed and a row at 1000 stays.
     */
    @Override
    public Object apply(Object obj) {
        long cutoff = this.timestampMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.ENCODING;
        // Removes every event stored before the cutoff
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }

    /**
     * Stores the cutoff as a ServerError under 712.
     */
    @Override
    public void apply2(AppDB db) {
        db.getOptionDao().save(new ServerError(712, String.valueOf(this.timestampMs)));
    }

    public EventPurger(long timestampMs, int kind) {
        this.timestampMs = timestampMs;
    }
}
