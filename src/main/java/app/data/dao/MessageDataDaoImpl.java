package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.error.AuthError;

/**
 * Key/value store: code is written to ID and message to VALUE; saving the same code replaces the
 * earlier value.
 */
public final class MessageDataDaoImpl implements MessageDataDao {
    public final RoomDatabase __db;
    
    public final a1.l_2<AuthError>
            __insertionAdapterOfApiError;
    
    public MessageDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApiError = new a1.l_2<AuthError>(__db) {
            @Override
            public String b() {
                // hasUnreadSupport in SupportMessageDaoImpl reads VALUE under ID 311 from this
                // table as an integer, so values stored there affect that flag.
                return "INSERT OR REPLACE INTO `DB_DATA_MESSAGE` (`ID`,`VALUE`) VALUES (?,?)";
            }
            
            @Override
            public void d(e1.e_2 stmt, AuthError value) {
                stmt.W(1, value.code);
                if (value.message == null) {
                    stmt.i(2);
                } else {
                    stmt.g(2, value.message);
                }
            }
        };
    }
    
    @Override
    public void save(AuthError pending) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfApiError.f(pending);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public String get(int id) {
        final String _sql = "select VALUE from DB_DATA_MESSAGE where ID = " +
                "?";
        final a1.t_2 _statement = a1.t_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.W(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = d1.c_2.c(__db, _statement, false, null);
        try {
            final String _result;
            // Null both when no row has this id and when VALUE is NULL.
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
            _statement.j();
        }
    }
}
