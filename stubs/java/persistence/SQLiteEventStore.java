/*
 * Stand-in for the parts of the served datatransport runtime's SQLite event store that grab-bag
 * kinds of the app name (the store keeps them private): its database, its size limits, the row id
 * of a transport context, the encoding a row without one is read with, and the step a query's rows
 * are handed to.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

public class SQLiteEventStore {

    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    public final SQLiteDatabase database;
    public final Config config;

    public SQLiteEventStore(SQLiteDatabase database, Config config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The row id of the transport context in transport_contexts, or null while it has none. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> args = new ArrayList<>();
        args.add(transportContext.getBackendName());
        args.add(String.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
        if (transportContext.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Hands the cursor to the step and closes it after, even when the step throws. */
    public static Object tryWithCursor(Cursor cursor, Step step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A step over a database or a cursor. */
    public interface Step {
        Object apply(Object input);
    }

    /** How large the store may grow, and how much of a payload one row holds. */
    public static class Config {

        public final long maxStorageSizeInBytes;
        public final int maxBlobByteSizePerRow;
        public final int loadBatchSize;

        public Config(long maxStorageSizeInBytes, int maxBlobByteSizePerRow, int loadBatchSize) {
            this.maxStorageSizeInBytes = maxStorageSizeInBytes;
            this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
            this.loadBatchSize = loadBatchSize;
        }

        public long getMaxStorageSizeInBytes() {
            return maxStorageSizeInBytes;
        }

        public int getMaxBlobByteSizePerRow() {
            return maxBlobByteSizePerRow;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }
}
