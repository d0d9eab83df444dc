package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

import com.zenlavio.console.db.AppDB;

import app.data.DbRunner;
import app.error.ServerError;

/**
 * The two entry points work independently. One deletes old events, and the other records the
 * cutoff as option 712.
 */
public final class EventPurger implements DbRunner.DbAction, b8.i_2.b_2 {
    public final long timestampMs;

    @Override
    public Object apply(Object obj) {
        long cutoff = this.timestampMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        t7.b_2 encoding = b8.i_2.e;
        // Removes every event stored before the cutoff
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }

    @Override
    public void apply2(AppDB db) {
        // The cutoff is stored as decimal text, e.g. 1500 becomes "1500".
        db.getOptionDao().insert(new ServerError(712, String.valueOf(this.timestampMs)));
    }

    public EventPurger(long timestampMs, int kind) {
        this.timestampMs = timestampMs;
    }
}
