/*
 * Stores SocialItem entries in the SOCIAL_ACCOUNT table through Room, keeping id, title and
 * preview in the ID, LABEL and PIC columns. deleteAll and insertAll each run inside their own
 * transaction, so a failed write is rolled back. getAll maps every row back to a SocialItem, and
 * getPicById reads the PIC column for one ID. Both readers release their pooled query once the
 * cursor is closed.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.billing.model.SocialItem;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;
import app.database.SharedStatement;
import app.database.SqlQuery;

public final class SocialAccountDaoImpl implements SocialAccountDao {
	public final RoomDatabase __db;
	
	public final EntityInsertionAdapter<SocialItem>
			__insertionAdapterOfSocialItem;
	
	public final SharedStatement __preparedStmtOfDeleteAll;
	
	public SocialAccountDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfSocialItem = new EntityInsertionAdapter<SocialItem>(__db) {
			@Override
			public String createQuery() {
				// A row whose key conflicts with a stored one replaces it. Title and preview bind
				// as NULL when they are absent.
				return "INSERT OR REPLACE INTO `SOCIAL_ACCOUNT` (`ID`,`LABEL`,`PIC`) VALUES (?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, SocialItem value) {
				stmt.bindLong(1, value.getId());
				if (value.getTitle() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTitle());
				}
				if (value.getPreview() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getPreview());
				}
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
			@Override
			public String createQuery() {
				final String query = "delete from SOCIAL_ACCOUNT";
				return query;
			}
		};
	}
	
	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction and released in finally after it ends,
		// so the shared statement is handed back even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			// Empties the whole table, because there is no filter.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}
	
	@Override
	public void insertAll(List<SocialItem> pendings) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list goes in under one transaction, so a failing insert also undoes the
			// items inserted before it.
			__insertionAdapterOfSocialItem.insertAll(pendings);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public List<SocialItem> getAll() {
		// There is no ORDER BY, so the query does not fix the order of the returned rows.
		final String _sql = "select * from SOCIAL_ACCOUNT";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "LABEL");
			final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "PIC");
			final List<SocialItem> _result = new ArrayList<SocialItem>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final SocialItem _item;
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final String _tmpTitle;
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_tmpTitle = null;
				} else {
					_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
				}
				final String _tmpPreview;
				if (_cursor.isNull(_cursorIndexOfPreview)) {
					_tmpPreview = null;
				} else {
					_tmpPreview = _cursor.getString(_cursorIndexOfPreview);
				}
				// The constructor takes id, LABEL and PIC values, the same order bind writes them
				// in.
				_item = new SocialItem(_tmpId, _tmpTitle, _tmpPreview);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
	
	@Override
	public String getPicById(int socialId) {
		final String _sql = "select PIC from SOCIAL_ACCOUNT where ID = ?";
		final SqlQuery _statement = SqlQuery.obtain(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, socialId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final String _result;
			// A missing ID and a NULL PIC both come back as null.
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
