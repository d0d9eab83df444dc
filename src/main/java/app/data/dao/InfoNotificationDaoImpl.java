package app.data.dao;

import androidx.room.RoomDatabase;

import app.error.NetworkError;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EntityInsertionAdapter;

/**
 * Writes NetworkError rows into DB_DATA_INFO_NOTIF.
 */
public final class InfoNotificationDaoImpl implements InfoNotificationDao {
	public final RoomDatabase __db;
	
	public final EntityInsertionAdapter<NetworkError> __insertionAdapterOfApiError;
	
	public InfoNotificationDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfApiError = new EntityInsertionAdapter<NetworkError>(__db) {
			@Override
			public String createQuery() {
				// code becomes ID and message becomes VALUE; saving the same code again replaces
				// the earlier row.
				return "INSERT OR REPLACE INTO `DB_DATA_INFO_NOTIF` (`ID`,`VALUE`) VALUES (?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, NetworkError value) {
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
			// A single-row insert committed in its own transaction.
			__insertionAdapterOfApiError.insert(pending);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
}
