/*
 * Room data access for the GAME_PACKAGE table, which pairs a game id with a package name held in
 * an IntStringPair as code and text. The constructor builds a reusable insert adapter and a shared
 * delete-all statement, both bound to one database. clear and insert run their work inside their
 * own transaction. getAll and count run a pooled query, read the cursor, and release both cursor
 * and query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing.model.IntStringPair;

import java.util.ArrayList;
import java.util.List;

public final class GamePackageDaoImpl implements GameRecordDao {
    public final RoomDatabase db;

    /**
     * Compiled once and reused for every insert call; it binds each IntStringPair into the two
     * placeholders of the query below.
     */
    public final EntityInsertionAdapter<IntStringPair> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public GamePackageDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<IntStringPair>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing, so
                // the rest of the batch still goes in.
                return "INSERT OR IGNORE INTO `GAME_PACKAGE` (`GAME_ID`,`PACKAGE_NAME`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IntStringPair entity) {
                statement.bindLong(1, entity.code);
                // bindString does not accept null, so a missing package name is bound as SQL NULL
                // instead.
                if (entity.text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.text);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from GAME_PACKAGE";
                return _query;
            }
        };
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // The statement is shared by every clear call and must be released in finally so the next
        // call can acquire it again.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        db.beginTransaction();
        try {
            // Success is marked only after the delete, so an exception skips it and endTransaction
            // rolls back instead of committing.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insert(List<IntStringPair> rating) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in under one transaction: an empty list commits nothing, and an
            // exception on any row rolls back the earlier rows of this call.
            insertionAdapter.insert(rating);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<IntStringPair> getAll() {
        final String _sql = "select * from GAME_PACKAGE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "GAME_ID");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "PACKAGE_NAME");
            // Sized from the row count so the list does not grow while rows are added.
            final List<IntStringPair> _result = new ArrayList<IntStringPair>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IntStringPair _item;
                final int _tmpCode;
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
                final String _tmpText;
                // A NULL PACKAGE_NAME stays null in the pair rather than being read as a string.
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _item = new IntStringPair(_tmpCode, _tmpText);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        // Yields the largest GAME_ID present, not a number of rows: rows are sorted descending and
        // only the first is kept, so ids 3, 7 and 5 give 7.
        final String _sql = "select GAME_ID from GAME_PACKAGE order by GAME_ID desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // On an empty table the cursor has no first row, so 0 is returned.
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
