/*
 * Implements GameGenreDao over the GAME_GENRE table, writing each MenuItem2's rank, name, path and
 * count to the ID, LABEL, PIC and GAME_COUNT columns. clear empties the table through a
 * SharedStatement reused across calls, and insert writes a whole list in one transaction. The two
 * readers map rows back with the same column logic. getAll sorts by GAME_COUNT, while getByIds
 * builds an IN list sized to its argument. Writes must run off the main thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.billing.model.MenuItem2;
import app.database.SharedStatement;
import app.database.SqlQuery;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class GameGenreDaoImpl implements GameGenreDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<MenuItem2> insertionAdapter;
    public final SharedStatement clearStatement;

    public GameGenreDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MenuItem2>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GAME_GENRE` (`ID`,`LABEL`,`PIC`,`GAME_COUNT`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MenuItem2 item) {
                // getRank() is written to ID, so it is the value getByIds matches against. The
                // readers pass it back as the first MenuItem2 constructor argument.
                statement.bindLong(1, item.getRank());
                if (item.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getName());
                }
                if (item.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getPath());
                }
                // The count is bound as it is and is the value getAll sorts by.
                statement.bindLong(4, item.count);
            }
        };
        this.clearStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "delete from GAME_GENRE";
            }
        };
    }


    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction. A failed delete ends the
        // transaction without committing and returns the statement through release before
        // rethrowing, while success clears inUse below.
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
            throw e;
        }
        this.database.endTransaction();
        // Frees the shared statement for the next caller
        if (_stmt == this.clearStatement.statement) {
            this.clearStatement.inUse.set(false);
        }
    }

    @Override
    public void insert(List<MenuItem2> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole list goes through insertAll inside this one transaction, so an exception
            // part way rolls all of it back. Rows that conflict on a unique column are replaced.
            this.insertionAdapter.insertAll(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<MenuItem2> getAll() {
        // The highest GAME_COUNT comes first; rows with equal counts have no defined order among
        // themselves.
        String _sql = "select * from GAME_GENRE order by GAME_COUNT desc";
        SqlQuery _statement = SqlQuery.obtain(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // select * returns columns in table order, so each one is found by name; a missing
            // column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "LABEL");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "PIC");
            final int _cursorIndexOfGameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "GAME_COUNT");
            final List<MenuItem2> _result = new ArrayList<MenuItem2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpPic;
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _tmpPic = null;
                } else {
                    _tmpPic = _cursor.getString(_cursorIndexOfPic);
                }
                // A NULL LABEL or PIC becomes a null field, while GAME_COUNT is read straight into
                // the constructor.
                final MenuItem2 _item = new MenuItem2(_tmpRank, _tmpLabel, _tmpPic,
                        _cursor.getInt(_cursorIndexOfGameCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MenuItem2> getByIds(List<Integer> ids) {
        // One placeholder per id: for ids [4, 1] the SQL ends in in(?,?), with 4 bound at index 1
        // and 1 at index 2.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from GAME_GENRE where ID in(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlQuery _statement = SqlQuery.obtain(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element binds NULL, which never equals any ID, so it adds a placeholder but
            // matches nothing.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        // Unlike getAll there is no ORDER BY, so results follow SQLite's row order rather than the
        // order of ids. A repeated id does not repeat its row.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "LABEL");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "PIC");
            final int _cursorIndexOfGameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "GAME_COUNT");
            // Each matching row becomes one MenuItem2 by the same mapping as getAll; an id with no
            // row is skipped without error.
            final List<MenuItem2> _result = new ArrayList<MenuItem2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpPic;
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _tmpPic = null;
                } else {
                    _tmpPic = _cursor.getString(_cursorIndexOfPic);
                }
                final MenuItem2 _item_1 = new MenuItem2(_tmpRank, _tmpLabel, _tmpPic,
                        _cursor.getInt(_cursorIndexOfGameCount));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
