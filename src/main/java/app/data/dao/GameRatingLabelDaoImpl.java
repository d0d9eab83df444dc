/*
 * Room data access for the GAME_RATING_LABEL table, mapping a numeric ID to a text label through
 * RatingItem. The constructor builds a reusable insert adapter and a shared delete-all statement
 * once. clear and insertAll each wrap their work in a transaction. getAll and getLabelById run
 * pooled queries whose cursor and query object are released in finally.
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

import app.billing.model.RatingItem;

import java.util.ArrayList;
import java.util.List;

public final class GameRatingLabelDaoImpl implements GameRatingLabelDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<RatingItem> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public GameRatingLabelDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<RatingItem>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes an existing row that clashes on a uniqueness constraint
                // before writing the new one, so loading a list over old data overwrites matching
                // entries instead of failing or skipping them.
                return "INSERT OR REPLACE INTO `GAME_RATING_LABEL` (`ID`,`LABEL`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RatingItem entity) {
                statement.bindLong(1, entity.getIndex());
                // A null label is bound as SQL NULL because bindString rejects null values.
                if (entity.getLabel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLabel());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from GAME_RATING_LABEL";
                return _query;
            }
        };
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends, so the shared statement is
        // free for the next clear.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete succeeded; otherwise endTransaction rolls the delete
            // back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<RatingItem> data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One transaction covers the whole list, so either every row of this call is written
            // or, on an exception, none is.
            insertionAdapter.insert(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<RatingItem> getAll() {
        final String _sql = "select ID, LABEL from GAME_RATING_LABEL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "LABEL");
            final List<RatingItem> _result = new ArrayList<RatingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RatingItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLabel;
                // NULL labels are kept as null rather than converted to text.
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item = new RatingItem(_tmpId,_tmpLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getLabelById(int id) {
        final String _sql = "select LABEL from GAME_RATING_LABEL where ID = ?";
        // Acquired with room for one bound argument, the ID placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Room argument indexes start at 1.
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final String _result;
            // A missing ID and a stored NULL label both return null, so the result alone cannot
            // tell them apart. Asking for an ID that was never inserted returns the same null as a
            // row whose LABEL is NULL.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
