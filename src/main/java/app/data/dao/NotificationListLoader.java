package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.notification.NotificationEntityBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one NotificationEntityBuilder per row of the query that the superclass runs over the
 * given tables.
 */
public class NotificationListLoader
		extends androidx.room.paging.LimitOffsetDataSource<NotificationEntityBuilder> {

	public NotificationListLoader(NotificationQueryProvider queryProvider,
	                          RoomDatabase roomDatabase,
	                          app.database.SqlQuery query,
	                          boolean loadImmediate,
	                          boolean checkEmpty,
	                          String... tables) {
		super(roomDatabase, query, loadImmediate, checkEmpty, tables);
	}

	@Override
	public List<NotificationEntityBuilder> j(Cursor cursor) {
		
		// Columns are found by name once, before the loop, so the query may return them in any
		// order.
		int colId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
		int colNotificationKind = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NOTIFICATION_KIND");
		int colInfoNotifId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "INFO_NOTIF_ID");
		int colDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DATE");
		int colSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SEEN");
		int colThumbUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "THUMB_URL");
		int colText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "TEXT");
		int colLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "LINK");
		int colPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "PRIORITY");
		
		// Sized to the row count so the list never has to grow while it is filled.
		final List<NotificationEntityBuilder> instances =
				new ArrayList<>(cursor.getCount());
		
		while (cursor.moveToNext()) {
			final NotificationEntityBuilder item;
			item = new NotificationEntityBuilder();
			item.id = cursor.getInt(colId);
			item.notificationKind = cursor.getInt(colNotificationKind);
			item.infoNotifId = cursor.getInt(colInfoNotifId);
			item.date = cursor.getLong(colDate);
			item.seen = cursor.getInt(colSeen);
			// THUMB_URL, TEXT and LINK may hold SQL NULL and stay null on the builder; the other
			// columns are read as numbers.
			if (cursor.isNull(colThumbUrl)) {
				item.thumbUrl = null;
			} else {
				item.thumbUrl = cursor.getString(colThumbUrl);
			}
			if (cursor.isNull(colText)) {
				item.text = null;
			} else {
				item.text = cursor.getString(colText);
			}
			if (cursor.isNull(colLink)) {
				item.link = null;
			} else {
				item.link = cursor.getString(colLink);
			}
			item.priority = cursor.getInt(colPriority);
			instances.add(item);
		}
		return instances;
	}
}
