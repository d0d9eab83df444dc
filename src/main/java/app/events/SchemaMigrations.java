/*
 * Lists the event database's schema steps in order, each one a Migration that runs SQL on an
 * SQLiteDatabase. Together they create three tables, index events by context, add an inline flag
 * to events, then add a table for payload chunks.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The event database's migrations, one a version: the tables and columns that the event store's
 * queries read and write (transport_contexts, events, event_metadata, event_payloads).
 */
public final class SchemaMigrations {
    /**
     * The order matters: the third step alters the events table that the first creates. The list
     * is unmodifiable, so no step can be added or dropped at run time.
     */
    public static final List<Migration> MIGRATIONS = Collections.unmodifiableList(Arrays.asList(
            db -> {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                        + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                        + " payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL)");
                // Rows point to their event only through event_id, since no foreign key is
                // declared.
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                        + " name TEXT NOT NULL, value TEXT NOT NULL)");
            },
            db -> db.execSQL("CREATE INDEX events_backend_id on events(context_id)"),
            db -> db.execSQL("ALTER TABLE events ADD COLUMN inline BOOLEAN NOT NULL DEFAULT 1"),
            db -> db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                    + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))")));

    private SchemaMigrations() {
    }

    public interface Migration {
        /**
         * Returns nothing, so a failed step shows only as the exception execSQL throws.
         */
        void upgrade(SQLiteDatabase db);
    }
}
