/*
 * Implements PendingItemDao over the TRICK_JUDGMENT_OPTION table, storing each TrickOption's id in
 * TJO_ID and its text in CNT. deleteAll empties the table with a SharedStatement reused across
 * calls. insertAll writes a whole list in one transaction, and getAll reads every row back into
 * TrickOption objects. Writes must run off the main thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.database.SharedStatement;
import app.database.SqlQuery;
import app.model2.TrickOption;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class FensaNexOptionDaoImpl implements PendingItemDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<TrickOption> insertionAdapter;
    public final SharedStatement clearStatement;

    public FensaNexOptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TrickOption>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TRICK_JUDGMENT_OPTION` (`TJO_ID`,`CNT`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrickOption item) {
                statement.bindLong(1, item.getId());
                if (item.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getText());
                }
            }
        };
        this.clearStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "delete from TRICK_JUDGMENT_OPTION";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts, so both exit paths below
        // have to give it back. The error path calls release, and the normal path clears inUse
        // directly.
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
    public void insertAll(List<TrickOption> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // All items share one transaction, so if any insert throws, none of the list is kept.
            // Each conflicting row is replaced.
            this.insertionAdapter.insertAll(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TrickOption> getAll() {
        // There is no ORDER BY, so the list follows SQLite's row order. An empty table yields an
        // empty list, not null.
        String _sql = "select TJO_ID, CNT from TRICK_JUDGMENT_OPTION";
        SqlQuery _statement = SqlQuery.obtain(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "TJO_ID");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
            // getCount only presizes the list; rows are still added one by one as the cursor
            // advances.
            final List<TrickOption> _result = new ArrayList<TrickOption>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpText;
                // A NULL CNT becomes a null text rather than an empty string.
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final TrickOption _item = new TrickOption(_tmpId, _tmpText);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
