package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;

import app.database.SqlQuery;
import app.notification.NotificationEntityBuilder;

/**
 * Pages of the important notifications of one kind, the ones not seen yet first.
 */
public class SeenNotificationQueryProvider extends DataSource.Factory<Integer, NotificationEntityBuilder> {
    public final RoomDatabase db;
    public final SqlQuery query;

    public SeenNotificationQueryProvider(RoomDatabase db, SqlQuery query) {
        this.db = db;
        this.query = query;
    }

    @Override
    public DataSource<Integer, NotificationEntityBuilder> create() {
        return new NotificationPageLoader(this, db, query, false, true, NotificationDaoImpl.TABLES);
    }
}
