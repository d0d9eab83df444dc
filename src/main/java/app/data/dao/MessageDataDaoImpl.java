/*
 * Keeps AuthError values as ID/VALUE rows in DB_DATA_MESSAGE through Room. save writes one row
 * through the insertion adapter inside its own transaction, so a failed insert rolls back. get
 * binds the id into a pooled SqlQuery and reads column 0 of the first matching row. It then closes
 * the cursor and releases the query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.error.AuthError;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;
import app.database.SqlQuery;

public final class MessageDataDaoImpl implements MessageDataDao {
    public final RoomDatabase __db;
    
    public final EntityInsertionAdapter<AuthError>
            __insertionAdapterOfApiError;
    
    public MessageDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApiError = new EntityInsertionAdapter<AuthError>(__db) {
            @Override
            public String createQuery() {
                // On a key conflict, the existing row is replaced by this one rather than the
                // insert failing.
                return "INSERT OR REPLACE INTO `DB_DATA_MESSAGE` (`ID`,`VALUE`) VALUES (?,?)";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, AuthError value) {
                stmt.bindLong(1, value.code);
                if (value.message == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.message);
                }
            }
        };
    }
    
    @Override
    public void save(AuthError pending) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfApiError.insert(pending);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public String get(int id) {
        // The id is bound as a parameter, not concatenated into the SQL text.
        final String _sql = "select VALUE from DB_DATA_MESSAGE where ID = " +
                "?";
        final SqlQuery _statement = SqlQuery.obtain(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // An empty result and a stored NULL both give null; a non-null VALUE is returned as
            // text.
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
