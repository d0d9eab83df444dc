/*
 * A paging factory whose create hands each new source the database, the all-notifications query
 * and the tables to watch.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.notification.NotificationItemBuilder;

/**
 * Pages of all notifications, with their details.
 */
public class AllQuery extends DataSource.Factory<Integer, NotificationItemBuilder> {
    public final RoomDatabase db;
    public final RoomSQLiteQuery query;

    public AllQuery(RoomDatabase db, RoomSQLiteQuery query) {
        this.db = db;
        this.query = query;
    }

    @Override
    public DataSource<Integer, NotificationItemBuilder> create() {
        // observe in NotificationDaoImpl calls this on every re-run, so each run reads through a
        // new source over the same query.
        return new NotificationPageSourceAlt(this, db, query, false, true, NotificationDaoImpl.TABLES);
    }
}
