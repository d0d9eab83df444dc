package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.billing.model.SocialItem;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over SOCIAL_ACCOUNT; title maps to LABEL and preview to PIC.
 */
public final class SocialAccountDaoImpl implements SocialAccountDao {
	public final RoomDatabase __db;
	
	public final app.database.EntityInsertionAdapter<SocialItem>
			__insertionAdapterOfSocialItem;
	
	public final app.database.SharedStatement __preparedStmtOfDeleteAll;
	
	public SocialAccountDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfSocialItem = new app.database.EntityInsertionAdapter<SocialItem>(__db) {
			@Override
			public String createQuery() {
				// OR REPLACE lets an account that clashes on a key overwrite the stored row.
				return "INSERT OR REPLACE INTO `SOCIAL_ACCOUNT` (`ID`,`LABEL`,`PIC`) VALUES (?,?,?)";
			}
			
			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SocialItem value) {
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
		this.__preparedStmtOfDeleteAll = new app.database.SharedStatement(__db) {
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
		final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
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
			// All accounts go in one transaction, so a failure leaves none of this batch stored.
			__insertionAdapterOfSocialItem.insertAll(pendings);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	@Override
	public List<SocialItem> getAll() {
		// There is no ORDER BY, so row order is whatever SQLite returns.
		final String _sql = "select * from SOCIAL_ACCOUNT";
		final app.database.SqlQuery _statement = app.database.SqlQuery.obtain(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
			final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "LABEL");
			final int _cursorIndexOfPreview = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PIC");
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
		final app.database.SqlQuery _statement = app.database.SqlQuery.obtain(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, socialId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
		try {
			final String _result;
			// A missing row and a NULL PIC both return null.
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
