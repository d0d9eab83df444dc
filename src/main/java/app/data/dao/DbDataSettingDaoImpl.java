package app.data.dao;

import android.database.Cursor;

import app.database.l_2;
import androidx.room.RoomDatabase;
import app.database.SharedStatement;
import app.database.SqlQuery;
import app.error.ServerError;
import dbutil.QueryHelper;
import sqlite.SqlStatement;

/**
 * Key/value rows in DB_DATA_SETTING, stored through ServerError: code is the ID column and message
 * is the VALUE column.
 */
public final class DbDataSettingDaoImpl implements ConfigDataDao {
    public final RoomDatabase database;
    public final l_2<ServerError> insertionAdapter;
    public final l_2<ServerError> insertIgnoreAdapter;
    public final SharedStatement incrementStatement;

    public DbDataSettingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new l_2<ServerError>(database) {
            @Override
            public String b() {
                // Replaces any row whose key conflicts, so save overwrites the VALUE already
                // stored for that ID.
                return "INSERT OR REPLACE INTO `DB_DATA_SETTING` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void d(SqlStatement statement, ServerError item) {
                statement.bindLong(1, item.code);
                if (item.message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.message);
                }
            }
        };
        this.insertIgnoreAdapter = new l_2<ServerError>(database) {
            @Override
            public String b() {
                // OR IGNORE leaves an existing row untouched; on a key conflict the new VALUE is
                // dropped.
                return "INSERT OR IGNORE INTO `DB_DATA_SETTING` (`ID`,`VALUE`) VALUES (?,?)";
            }

            @Override
            public void d(SqlStatement statement, ServerError item) {
                statement.bindLong(1, item.code);
                if (item.message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.message);
                }
            }
        };
        this.incrementStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                // Adds 1 to VALUE inside SQL. A NULL VALUE stays NULL, because NULL + 1 is NULL.
                return "update DB_DATA_SETTING set VALUE = VALUE + 1 where ID = ?";
            }
        };
    }

    @Override
    public void save(ServerError item) {
        database.b();
        database.a();
        database.h();
        try {
            insertionAdapter.f(item);
            database.m();
        } finally {
            database.i();
        }
    }

    @Override
    public long saveAndGetId(ServerError item) {
        database.b();
        database.a();
        database.h();
        try {
            long result = insertIgnoreAdapter.g(item);
            database.m();
            return result;
        } finally {
            database.i();
        }
    }

    /**
     * Runs the increment statement for the ID and returns the number of rows changed, which is 0
     * when no row has that ID.
     */
    @Override
    public int getStatusById(int id) {
        database.b();
        SqlStatement statement = incrementStatement.acquire();
        statement.bindLong(1, id);
        database.a();
        database.h();
        try {
            int _result = statement.executeUpdateDelete();
            database.m();
            return _result;
        } finally {
            database.i();
            // Frees the shared statement for the next caller
            if (statement == incrementStatement.cachedStatement) {
                incrementStatement.lock.set(false);
            }
        }
    }

    @Override
    public String get(int id) {
        String _sql = "select VALUE from DB_DATA_SETTING where ID = ?";
        SqlQuery _statement = SqlQuery.obtain(_sql, 1);
        _statement.bindLong(1, id);
        database.b();
        String _result = null;
        Cursor _cursor = QueryHelper.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Null comes back both for a missing ID and for a stored NULL, so callers cannot
                // tell the two apart.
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
