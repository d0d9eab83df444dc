/*
 * Implements ConfigDataDao over the DB_DATA_SETTING table, mapping a ServerError's code to ID and
 * its message to VALUE. Two insertion adapters share one binding but differ in conflict handling:
 * save overwrites a conflicting row, while saveAndGetId leaves it untouched. getStatusById adds
 * one to the stored VALUE through a SharedStatement reused across calls, and get reads the VALUE
 * back as text. Every write runs in its own transaction off the main thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.database.SharedStatement;
import app.database.SqlQuery;
import app.error.ServerError;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class DbDataSettingDaoImpl implements ConfigDataDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ServerError> insertionAdapter;
    public final EntityInsertionAdapter<ServerError> insertIgnoreAdapter;
    public final SharedStatement incrementStatement;

    public DbDataSettingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ServerError>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DB_DATA_SETTING` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ServerError item) {
                statement.bindLong(1, item.code);
                if (item.message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.message);
                }
            }
        };
        // Same binding as insertionAdapter; only the conflict clause differs, so an existing
        // conflicting row keeps its old VALUE.
        this.insertIgnoreAdapter = new EntityInsertionAdapter<ServerError>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DB_DATA_SETTING` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ServerError item) {
                statement.bindLong(1, item.code);
                if (item.message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.message);
                }
            }
        };
        // VALUE + 1 relies on SQLite reading the stored value as a number, so a VALUE of '4'
        // yields 5. Rows whose ID does not match are left alone.
        this.incrementStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "update DB_DATA_SETTING set VALUE = VALUE + 1 where ID = ?";
            }
        };
    }

    @Override
    public void save(ServerError item) {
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
    public long saveAndGetId(ServerError item) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Because the adapter uses INSERT OR IGNORE, the returned id describes this insert
            // attempt, not an existing row with the same ID.
            long result = insertIgnoreAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the increment for the given ID and returns the number of rows changed, which is 0 when
     * no row has that ID. It does not read VALUE.
     */
    @Override
    public int getStatusById(int id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens, and it is handed back
        // in the finally block even when the update throws.
        SupportSQLiteStatement statement = incrementStatement.acquire();
        statement.bindLong(1, id);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int _result = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // Frees the shared statement for the next caller
            if (statement == incrementStatement.statement) {
                incrementStatement.inUse.set(false);
            }
        }
    }

    @Override
    public String get(int id) {
        String _sql = "select VALUE from DB_DATA_SETTING where ID = ?";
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
