/*
 * Supplies Paging with data sources over one Room query: each create() call wraps the same
 * database and query in a new NotificationPageSource, passing this factory along.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.notification.NotificationItemBuilder;

/**
 * Pages of the notifications not seen yet, with their details.
 */
public class UnreadQuery extends DataSource.Factory<Integer, NotificationItemBuilder> {
    public final RoomDatabase db;
    public final RoomSQLiteQuery query;

    public UnreadQuery(RoomDatabase db, RoomSQLiteQuery query) {
        this.db = db;
        this.query = query;
    }

    @Override
    public DataSource<Integer, NotificationItemBuilder> create() {
        // Paging asks for a new source whenever the previous one is invalidated, so one is built
        // per call.
        return new NotificationPageSource(this, db, query, false, true, NotificationDaoImpl.TABLES);
    }
}
