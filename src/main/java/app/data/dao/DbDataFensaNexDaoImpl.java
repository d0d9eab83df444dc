/*
 * Implements the interface over the DB_DATA_TRICK_JUDGMENT table through Room. insert writes a
 * ParseError's code and message as ID and VALUE. get reads one VALUE on the caller's thread.
 * observe wraps the same query in LiveData that reruns whenever Room reports the table changed.
 * Writes go through the one insertionAdapter inside a transaction and must run off the main
 * thread, while get only refuses to run inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import app.database.SqlQuery;
import app.error.ParseError;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class DbDataFensaNexDaoImpl implements DbDataFensaNexDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ParseError> insertionAdapter;

    public DbDataFensaNexDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once per DAO so every insert reuses the same SQL. A row that conflicts on a unique
        // column is replaced rather than rejected, and a null message is stored as SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<ParseError>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DB_DATA_TRICK_JUDGMENT` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParseError item) {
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
    public LiveData<String> observe(int id) {
        final String _sql = "select VALUE from DB_DATA_TRICK_JUDGMENT where ID = ?";
        // The query stays bound for the LiveData's life instead of being released here, because
        // the callable reruns it on each invalidation. finalize releases it once the callable is
        // collected.
        final SqlQuery _statement = SqlQuery.obtain(_sql, 1);
        _statement.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"DB_DATA_TRICK_JUDGMENT"}, false, new Callable<String>() {
            @Override
            public String call() throws Exception {
                String _result = null;
                final Cursor _cursor = DBUtil.query(DbDataFensaNexDaoImpl.this.database, _statement, false, null);
                try {
                    // No matching row and a NULL VALUE both yield null, so callers can't tell them
                    // apart.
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
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(ParseError item) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Running the insert between beginTransaction and endTransaction makes it commit only
            // when setTransactionSuccessful is reached. An exception skips that call, and the
            // finally block then rolls the insert back.
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public String get(int id) {
        String _sql = "select VALUE from DB_DATA_TRICK_JUDGMENT where ID = ?";
        SqlQuery _statement = SqlQuery.obtain(_sql, 1);
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        String _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
