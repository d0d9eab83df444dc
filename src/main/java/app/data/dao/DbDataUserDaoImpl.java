/*
 * Implements the interface over the DB_DATA_USER table, mapping a ValidationError's code and
 * message to ID and VALUE. insert replaces a conflicting row inside a transaction off the main
 * thread, and get reads one VALUE on the caller's thread. Both observe methods hand Room a
 * callable that reruns its bound query whenever DB_DATA_USER is invalidated. The LiveData queries
 * stay bound until their callable is finalized, while get releases its query at once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import app.database.SqlQuery;
import app.error.ValidationError;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class DbDataUserDaoImpl implements DbDataUserDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ValidationError> insertionAdapter;

    public DbDataUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ValidationError>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DB_DATA_USER` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ValidationError item) {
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
        final String _sql = "select VALUE from DB_DATA_USER where ID = ?";
        // Kept alive beyond this method because the LiveData callable reruns it on each change.
        // The id bound here stays fixed for that LiveData's whole life.
        final SqlQuery _statement = SqlQuery.obtain(_sql, 1);
        _statement.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"DB_DATA_USER"}, false, new Callable<String>() {
            @Override
            public String call() throws Exception {
                String _result = null;
                Cursor mCursor = DBUtil.query(DbDataUserDaoImpl.this.database, _statement, false, null);
                try {
                    // Zero rows and a NULL VALUE both produce null for observers.
                    if (mCursor.moveToFirst()) {
                        if (mCursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = mCursor.getString(0);
                        }

                    }
                    return _result;
                } finally {
                    mCursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(ValidationError item) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<ValidationError[]> observeByIds(int[] ids) {
        // The IN list gets one placeholder per id, so ids {2, 5, 9} give in (?,?,?), bound at
        // indexes 1 to 3 in array order.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select ID, VALUE from DB_DATA_USER where ID in (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The int ids are bound now, so changing the caller's array afterward has no effect on
        // later reruns.
        final SqlQuery _statement = SqlQuery.obtain(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (int id : ids) {
            _statement.bindLong(_argIndex, id);
            _argIndex++;
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"DB_DATA_USER"}, false, new Callable<ValidationError[]>() {
            @Override
            public ValidationError[] call() throws Exception {
                Cursor mCursor = DBUtil.query(DbDataUserDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so their order in the SELECT does not matter;
                    // a missing column throws.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(mCursor, "ID");
                    int cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(mCursor, "VALUE");
                    // The array is sized from the row count before the loop, so each row fills one
                    // slot and none is left null. Ids with no row are simply missing, and a
                    // repeated id still matches its row once.
                    ValidationError[] _result = new ValidationError[mCursor.getCount()];
                    int i = 0;
                    // There is no ORDER BY, so the array follows SQLite's row order, not the order
                    // of ids.
                    while (mCursor.moveToNext()) {
                        int tempId = mCursor.getInt(cursorIndexOfId);
                        String tempValue;
                        if (mCursor.isNull(cursorIndexOfValue))
                            tempValue = null;
                        else
                            tempValue = mCursor.getString(cursorIndexOfValue);
                        // A NULL VALUE becomes a null message in the ValidationError.
                        _result[i] = new ValidationError(tempId, tempValue);
                        i++;
                    }
                    return _result;
                } finally {
                    mCursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public String get(int id) {
        String _sql = "select VALUE from DB_DATA_USER where ID = ?";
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
