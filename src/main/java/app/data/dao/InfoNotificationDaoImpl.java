/*
 * Stores NetworkError values as ID/VALUE rows in the DB_DATA_INFO_NOTIF table and reads them back
 * through Room. save runs the insertion adapter inside its own transaction. getAll and
 * getNewerThan each acquire a pooled query and pass it to read, which maps rows to NetworkError
 * objects, closes the cursor and releases the query. observeAll hands getAll to Room's
 * invalidation tracker, so its LiveData recomputes the full list after changes to that table.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.error.NetworkError;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

public final class InfoNotificationDaoImpl implements InfoNotificationDao {
	public final RoomDatabase __db;
	
	public final EntityInsertionAdapter<NetworkError> __insertionAdapterOfApiError;
	
	public InfoNotificationDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfApiError = new EntityInsertionAdapter<NetworkError>(__db) {
			@Override
			public String createQuery() {
				// When the new row conflicts with an existing key, OR REPLACE deletes the old row
				// and inserts this one instead of failing.
				return "INSERT OR REPLACE INTO `DB_DATA_INFO_NOTIF` (`ID`,`VALUE`) VALUES (?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, NetworkError value) {
				// The error code goes into the ID column, and a null message is stored as SQL
				// NULL.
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
	public void save(NetworkError pending) {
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
	public List<NetworkError> getAll() {
		return read(RoomSQLiteQuery.acquire("SELECT * FROM DB_DATA_INFO_NOTIF ORDER BY ID", 0));
	}

	@Override
	public LiveData<List<NetworkError>> observeAll() {
		// Each run reads through a fresh statement, since read releases it.
		return __db.getInvalidationTracker().createLiveData(new String[]{"DB_DATA_INFO_NOTIF"}, false, this::getAll);
	}

	@Override
	public List<NetworkError> getNewerThan(int lastId) {
		// The comparison is strict and the order ascending: with stored IDs 3, 5 and 7 and lastId
		// 5, only 7 is returned.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DB_DATA_INFO_NOTIF WHERE ID > ? ORDER BY ID", 1);
		_statement.bindLong(1, lastId);
		return read(_statement);
	}

	private List<NetworkError> read(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
			final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "VALUE");
			final List<NetworkError> _result = new ArrayList<NetworkError>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				_result.add(new NetworkError(_cursor.getInt(_cursorIndexOfId),
						_cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue)));
			}
			return _result;
		} finally {
			// This finally block also runs when a column lookup throws, so the pooled query is
			// released in that case too.
			_cursor.close();
			_statement.release();
		}
	}
}
