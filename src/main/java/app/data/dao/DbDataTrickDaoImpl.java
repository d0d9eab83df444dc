/*
 * Implements the interface over the DB_DATA_TRICK table, storing a TimeoutError's code as ID and
 * its message as VALUE. insert replaces a conflicting row, deleteByIds builds an IN clause sized
 * to its arguments, and get reads one VALUE back or null. Both writes run in a transaction off the
 * main thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.database.SqlQuery;
import app.error.TimeoutError;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class DbDataTrickDaoImpl implements DbDataTrickDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TimeoutError> insertionAdapter;

    public DbDataTrickDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TimeoutError>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DB_DATA_TRICK` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimeoutError item) {
                statement.bindLong(1, item.code);
                if (item.message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.message);
                }
            }
        };
    }

    @Override
    public void deleteByIds(int... ids) {
        // The SQL text depends on how many ids are passed, so a fresh statement is compiled on
        // every call instead of a shared one. For ids 3 and 7 the SQL reads delete from
        // DB_DATA_TRICK where ID in (?,?), with 3 bound at index 1 and 7 at index 2.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("delete from DB_DATA_TRICK where ID in (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (int id : ids) {
            _stmt.bindLong(_argIndex, id);
            _argIndex++;
        }
        // Binding happens before the transaction opens. The delete itself commits only if
        // executeUpdateDelete returns normally.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(TimeoutError item) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public String get(int id) {
        // Returns null both for a missing ID and for a stored NULL. The pooled query is released
        // in finally because nothing holds it afterward.
        String _sql = "select VALUE from DB_DATA_TRICK where ID = ?";
        SqlQuery _statement = SqlQuery.obtain(_sql, 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        String _result = null;
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
