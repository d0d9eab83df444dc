/*
 * Persists Message rows in SUPPORT_MESSAGE through Room and reads them as lists, LiveData and
 * single values. insertAll and deleteAll each run in their own transaction. insertAll drives the
 * insertion adapter's statement by hand so it can collect the row id from each insert.
 * getAllLiveData and hasUnreadSupport hold one pooled query for the LiveData's lifetime and
 * release it from finalize, while getLatestId and getPageAfter release theirs as soon as the
 * cursor closes. hasUnreadSupport also watches DB_DATA_MESSAGE, the table MessageDataDaoImpl
 * writes, so saving a value there recomputes the flag.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.billing.model.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;
import app.database.SharedStatement;
import app.database.SqlQuery;

public final class SupportMessageDaoImpl implements SupportMessageDao {
	public final RoomDatabase __db;
	
	/**
	 * Supplies the INSERT OR REPLACE statement and its binding. insertAll drives acquire, bind and
	 * release on it directly.
	 */
	public final EntityInsertionAdapter<Message>
			__insertionAdapterOfMessage;
	
	public final SharedStatement __preparedStmtOfDeleteAll;
	
	public SupportMessageDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
			@Override
			public String createQuery() {
				// A message whose key conflicts with a stored row replaces that row.
				return "INSERT OR REPLACE INTO `SUPPORT_MESSAGE` (`MESSAGE_ID`,`DATE`,`SENDER`,`TITLE`,`BODY`,`LINK`,`LINK_CONTENT`) VALUES (?,?,?,?,?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, Message value) {
				// Columns 1 to 3 are bound as numbers; columns 4 to 7 are bound as NULL when the
				// value is null.
				stmt.bindLong(1, value.getMessageId());
				stmt.bindLong(2, value.getDate());
				stmt.bindLong(3, value.getSender());
				if (value.getTitle() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getTitle());
				}
				if (value.getBody() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getBody());
				}
				if (value.link == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.link);
				}
				if (value.linkContent == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.linkContent);
				}
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
			@Override
			public String createQuery() {
				final String query = "delete from SUPPORT_MESSAGE";
				return query;
			}
		};
	}
	
	@Override
	public long[] insertAll(List<Message> messages) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			final long[] _result;
			// One compiled statement is reused for every message and rebound each time.
			final SupportSQLiteStatement _stmt = __insertionAdapterOfMessage.acquire();
			try {
				// binds and inserts each message in turn, collecting the new row ids
				_result = new long[messages.size()];
				int _index = 0;
				final Iterator<Message> _iterator = messages.iterator();
				while (_iterator.hasNext()) {
					__insertionAdapterOfMessage.bind(_stmt, _iterator.next());
					// executeInsert returns the rowid of the row just written. Because the
					// iterator follows list order, _result[i] belongs to messages.get(i).
					_result[_index] = _stmt.executeInsert();
					_index++;
				}
			} finally {
				// The statement goes back to the adapter even when an insert throws. In that case
				// setTransactionSuccessful is skipped and endTransaction rolls back the whole
				// batch.
				__insertionAdapterOfMessage.release(_stmt);
			}
			__db.setTransactionSuccessful();
			// An empty list writes nothing and returns a zero-length array.
			return _result;
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// Follows the same pairing as the other deletes: acquire before the transaction, then
		// release in finally after it ends.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			// Removes every SUPPORT_MESSAGE row.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}
	
	@Override
	public LiveData<List<Message>> getAllLiveData() {
		// The newest MESSAGE_ID comes first. DATE, also descending, only orders rows that share a
		// MESSAGE_ID.
		final String _sql = "select * from SUPPORT_MESSAGE order by MESSAGE_ID desc, DATE desc";
		// This query is held for the LiveData's lifetime and released in finalize below, not after
		// each recompute.
		final SqlQuery _statement = SqlQuery.obtain(_sql, 0);
		// The list is recomputed after the invalidation tracker reports a change to
		// SUPPORT_MESSAGE.
		return  __db.getInvalidationTracker().createLiveData(new String[]{"SUPPORT_MESSAGE"}, false, new Callable<List<Message>>() {
			@Override
			public List<Message> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE_ID");
					final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
					final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "SENDER");
					final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
					final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "BODY");
					final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK");
					final int _cursorIndexOfLinkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_CONTENT");
					final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Message _item;
						final int _tmpMessageId;
						_tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
						final long _tmpDate;
						_tmpDate = _cursor.getLong(_cursorIndexOfDate);
						final int _tmpSender;
						_tmpSender = _cursor.getInt(_cursorIndexOfSender);
						final String _tmpTitle;
						if (_cursor.isNull(_cursorIndexOfTitle)) {
							_tmpTitle = null;
						} else {
							_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						}
						final String _tmpBody;
						if (_cursor.isNull(_cursorIndexOfBody)) {
							_tmpBody = null;
						} else {
							_tmpBody = _cursor.getString(_cursorIndexOfBody);
						}
						final String _tmpLink;
						if (_cursor.isNull(_cursorIndexOfLink)) {
							_tmpLink = null;
						} else {
							_tmpLink = _cursor.getString(_cursorIndexOfLink);
						}
						final String _tmpLinkContent;
						if (_cursor.isNull(_cursorIndexOfLinkContent)) {
							_tmpLinkContent = null;
						} else {
							_tmpLinkContent = _cursor.getString(_cursorIndexOfLinkContent);
						}
						// Arguments follow the same column order that bind writes.
						_item = new Message(_tmpMessageId, _tmpDate, _tmpSender
								, _tmpTitle, _tmpBody, _tmpLink,
								_tmpLinkContent);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
			
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}
	
	@Override
	public LiveData<Boolean> hasUnreadSupport() {
		// Compares the highest MESSAGE_ID with SENDER = 1 against the VALUE stored in
		// DB_DATA_MESSAGE under ID 311, cast to integer; a missing side counts as 0. For example,
		// a newest sender-1 id of 42 against a stored "40" gives 42 > 40, which is true. With no
		// sender-1 messages, 0 is compared and the result is false unless the stored value is
		// negative.
		final String _sql = "select ifnull((select MAX(MESSAGE_ID) from SUPPORT_MESSAGE where SENDER = 1),0) > cast(ifnull((select VALUE from DB_DATA_MESSAGE where ID = 311),0) as integer)";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 0);
		// Both tables are watched, so a new message or a new stored value in DB_DATA_MESSAGE
		// re-evaluates the flag.
		return __db.getInvalidationTracker().createLiveData(new String[]{"SUPPORT_MESSAGE", "DB_DATA_MESSAGE"}, false, new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final Boolean _result;
					// The outer select has no FROM clause, so it yields exactly one row.
					if (_cursor.moveToFirst()) {
						final Integer _tmp;
						if (_cursor.isNull(0)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getInt(0);
						}
						// The comparison gives 1 or 0, which maps to true or false; null would
						// come only from a NULL result.
						_result = _tmp == null ? null : _tmp != 0;
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
			
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}
	
	@Override
	public Integer getLatestId() {
		// Returns the highest MESSAGE_ID across all senders, or null when the table is empty.
		final String _sql = "select MESSAGE_ID from SUPPORT_MESSAGE order by MESSAGE_ID desc limit 1";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final Integer _result;
			if (_cursor.moveToFirst()) {
				if (_cursor.isNull(0)) {
					_result = null;
				} else {
					_result = _cursor.getInt(0);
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
	public List<Message> getPageAfter(int id) {
		// The inner query keeps the ten highest sender-1 ids above id, and the outer query
		// re-sorts them ascending. For example, with id 5 and sender-1 ids 6 to 20, the inner
		// query picks 20 down to 11 and the method returns 11 up to 20.
		final String _sql = "select * from (select * from SUPPORT_MESSAGE " +
				"where MESSAGE_ID > ? and sender = 1 order by MESSAGE_ID " +
				"desc limit 10) order by MESSAGE_ID";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 1);
		int _argIndex = 1;
		// The bound id itself is excluded, because the comparison is strictly greater.
		_statement.bindLong(_argIndex, id);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE_ID");
			final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
			final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "SENDER");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
			final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "BODY");
			final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK");
			final int _cursorIndexOfLinkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_CONTENT");
			final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Message _item;
				final int _tmpMessageId;
				_tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
				final long _tmpDate;
				_tmpDate = _cursor.getLong(_cursorIndexOfDate);
				final int _tmpSender;
				_tmpSender = _cursor.getInt(_cursorIndexOfSender);
				final String _tmpTitle;
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_tmpTitle = null;
				} else {
					_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
				}
				final String _tmpBody;
				if (_cursor.isNull(_cursorIndexOfBody)) {
					_tmpBody = null;
				} else {
					_tmpBody = _cursor.getString(_cursorIndexOfBody);
				}
				final String _tmpLink;
				if (_cursor.isNull(_cursorIndexOfLink)) {
					_tmpLink = null;
				} else {
					_tmpLink = _cursor.getString(_cursorIndexOfLink);
				}
				final String _tmpLinkContent;
				if (_cursor.isNull(_cursorIndexOfLinkContent)) {
					_tmpLinkContent = null;
				} else {
					_tmpLinkContent = _cursor.getString(_cursorIndexOfLinkContent);
				}
				_item = new Message(_tmpMessageId, _tmpDate, _tmpSender, _tmpTitle, _tmpBody, _tmpLink, _tmpLinkContent);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Unlike the LiveData queries, this one is closed and released in finally, so it is
			// returned right after one read.
			_cursor.close();
			_statement.release();
		}
	}
}
