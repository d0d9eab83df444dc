/*
 * Implements GameEventLogDao over the GAME_EVENT_LOG table, where each row holds a game id, an
 * action key and a count. insert adds a row only if it does not conflict with an existing one, and
 * increment bumps the count of the row matching a game id and key. clear deletes every row, and
 * getLastPackageGameId reads the GAME_ID of the row with the highest rowid. The increment and
 * clear statements are SharedStatements reused across calls.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.database.SqlQuery;
import app.billing.model.ItemCount;
import app.database.SharedStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class GameEventLogDaoImpl implements GameEventLogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ItemCount> insertionAdapter;
    public final SharedStatement incrementStatement;
    public final SharedStatement clearStatement;

    public GameEventLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ItemCount>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE keeps an existing conflicting row and its count, so re-inserting a
                // known game and key does not reset the counter.
                return "INSERT OR IGNORE INTO `GAME_EVENT_LOG` (`GAME_ID`,`ACTION_KEY`,`ACTION_COUNT`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemCount item) {
                statement.bindLong(1, item.code);
                if (item.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.name);
                }
                statement.bindLong(3, item.count);
            }
        };
        this.incrementStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                // Only changes a row that already exists, so insert has to have created it first.
                // With no match the call changes nothing and does not report it.
                String query = "update GAME_EVENT_LOG set ACTION_COUNT = ACTION_COUNT + 1 where GAME_ID = ? and ACTION_KEY = ?";
                return query;
            }
        };
        this.clearStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                String query = "delete from GAME_EVENT_LOG";
                return query;
            }
        };
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // As in increment, the statement is acquired before the transaction. On failure it is
        // returned through release, and the delete rolls back before the rethrow.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.clearStatement.release(statement);
            throw e;
        }
        this.database.endTransaction();
        // Frees the shared statement for the next caller
        if (statement == this.clearStatement.statement) {
            this.clearStatement.inUse.set(false);
        }
    }

    @Override
    public void insert(final ItemCount item) {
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
    public void increment(int code, String name) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.incrementStatement.acquire();
        statement.bindLong(1, code);
        // A null name binds NULL, and ACTION_KEY = NULL is never true in SQL, so no row is
        // updated, not even rows whose key is NULL.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Frees the shared statement for the next caller
            if (statement == this.incrementStatement.statement) {
                this.incrementStatement.inUse.set(false);
            }
        }
    }

    @Override
    public int getLastPackageGameId() {
        // Ordering by rowid descending and taking one row picks the row with the largest rowid,
        // not the largest GAME_ID.
        SqlQuery statement = SqlQuery.obtain("select GAME_ID from GAME_EVENT_LOG order by rowid desc limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // With no rows the method returns 0, the same value a row with GAME_ID 0 would give.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
