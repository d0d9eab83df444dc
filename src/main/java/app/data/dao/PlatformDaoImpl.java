/*
 * Stores Console entries in the PLATFORM table through Room and reads them back. Each write method
 * wraps its work in one transaction: deleteAll runs a shared DELETE, and insertAll runs the
 * insertion adapter over the whole list. getAll and getAllLiveData map rows to Console in the same
 * ORDER_INDEX, CONSOLE_ID order. getAll releases its pooled query after one read, while
 * getAllLiveData keeps one query for every recompute and releases it only when its callable is
 * finalized. getNameById reads a single name.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.zenlavio.console.object.Console;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;
import app.database.SharedStatement;
import app.database.SqlQuery;

public final class PlatformDaoImpl implements PlatformDao {
	public final RoomDatabase __db;
	
	/**
	 * Builds and binds the INSERT OR REPLACE statement that insertAll uses.
	 */
	public final EntityInsertionAdapter<Console> __insertionAdapterOfConsole;
	
	/**
	 * A reusable DELETE statement for deleteAll; each acquire must be matched by a release.
	 */
	public final SharedStatement __preparedStmtOfDeleteAll;
	
	public PlatformDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfConsole =
				new EntityInsertionAdapter<Console>(__db) {
					@Override
					public String createQuery() {
						// Columns bind in the order id, name, thumbnail URL, order index. A row
						// with a conflicting key replaces the stored one.
						return "INSERT OR REPLACE INTO `PLATFORM` (`CONSOLE_ID`,`CONSOLE_NAME`,`THUMB_URL`,`ORDER_INDEX`) VALUES (?,?,?,?)";
					}
					
					@Override
					public void bind(SupportSQLiteStatement stmt,
					                 Console value) {
						stmt.bindLong(1, value.getConsoleId());
						if (value.getName() == null) {
							stmt.bindNull(2);
						} else {
							stmt.bindString(2, value.getName());
						}
						if (value.getThumbnailUrl() == null) {
							stmt.bindNull(3);
						} else {
							stmt.bindString(3, value.getThumbnailUrl());
						}
						stmt.bindLong(4, value.getOrderIndex());
					}
				};
		this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
			@Override
			public String createQuery() {
				final String query = "delete from PLATFORM";
				return query;
			}
		};
	}
	
	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction begins and released in finally after it
		// ends, so it is returned even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			// There is no WHERE clause, so every PLATFORM row is removed.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}
	
	@Override
	public void insertAll(List<Console> platform) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// All rows share one transaction. If any insert throws, setTransactionSuccessful is
			// skipped and endTransaction rolls back the whole list; an empty list writes nothing.
			__insertionAdapterOfConsole.insertAll(platform);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public List<Console> getAll() {
		// ORDER_INDEX sorts first and CONSOLE_ID breaks ties. For example, rows (id 4, order 1),
		// (id 2, order 1) and (id 9, order 0) come out as 9, 2, 4.
		final String _sql = "select * from PLATFORM order by ORDER_INDEX, " +
				"CONSOLE_ID";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "CONSOLE_ID");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CONSOLE_NAME");
			final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMB_URL");
			final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_INDEX");
			final List<Console> _result = new ArrayList<Console>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Console _item;
				final int _tmpConsoleId;
				_tmpConsoleId = _cursor.getInt(_cursorIndexOfConsoleId);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmpThumbnailUrl;
				if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
					_tmpThumbnailUrl = null;
				} else {
					_tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
				}
				final int _tmpOrderIndex;
				_tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
				_item = new Console(_tmpConsoleId, _tmpName, _tmpThumbnailUrl
						, _tmpOrderIndex);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
	
	@Override
	public String getNameById(int platformId) {
		final String _sql = "select CONSOLE_NAME from PLATFORM where CONSOLE_ID = ?";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, platformId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final String _result;
			// A missing row and a NULL CONSOLE_NAME both return null.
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
	
	@Override
	public LiveData<List<Console>> getAllLiveData() {
		final String _sql = "select * from PLATFORM order by ORDER_INDEX, " +
				"CONSOLE_ID";
		// Obtained once here and reused by every run of call below, so it is not released after
		// each read.
		final SqlQuery _statement = SqlQuery.obtain(_sql, 0);
		// Room runs call again after the invalidation tracker reports a change to PLATFORM, and
		// the LiveData then emits the new list.
		return  __db.getInvalidationTracker().createLiveData(new String[]{"PLATFORM"}, false, new Callable<List<Console>>() {
			@Override
			public List<Console> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "CONSOLE_ID");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CONSOLE_NAME");
					final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMB_URL");
					final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_INDEX");
					final List<Console> _result = new ArrayList<Console>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Console _item;
						final int _tmpConsoleId;
						_tmpConsoleId = _cursor.getInt(_cursorIndexOfConsoleId);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						final String _tmpThumbnailUrl;
						if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
							_tmpThumbnailUrl = null;
						} else {
							_tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
						}
						final int _tmpOrderIndex;
						_tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
						_item = new Console(_tmpConsoleId, _tmpName, _tmpThumbnailUrl
								, _tmpOrderIndex);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Only the cursor is closed here; the query stays held for the next recompute.
					_cursor.close();
				}
			}
			
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}
}
