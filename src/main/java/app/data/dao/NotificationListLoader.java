/*
 * Turns each page of notification rows into NotificationEntityBuilder objects for Room paging. The
 * LimitOffsetDataSource superclass runs the supplied SqlQuery with a limit and an offset over the
 * given tables, watches those tables for changes, and passes each page's cursor to convertRows.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.database.SqlQuery;

import app.notification.NotificationEntityBuilder;

import java.util.ArrayList;
import java.util.List;

public class NotificationListLoader
		extends LimitOffsetDataSource<NotificationEntityBuilder> {

	public NotificationListLoader(NotificationQueryProvider queryProvider,
	                          RoomDatabase roomDatabase,
	                          SqlQuery query,
	                          boolean loadImmediate,
	                          boolean checkEmpty,
	                          String... tables) {
		super(roomDatabase, query, loadImmediate, checkEmpty, tables);
	}

	@Override
	public List<NotificationEntityBuilder> convertRows(Cursor cursor) {
		
		// Column indexes are resolved by name once per page. If the query result lacks any of
		// these nine columns, getColumnIndexOrThrow throws before any row is read.
		int colId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
		int colNotificationKind = CursorUtil.getColumnIndexOrThrow(cursor, "NOTIFICATION_KIND");
		int colInfoNotifId = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_NOTIF_ID");
		int colDate = CursorUtil.getColumnIndexOrThrow(cursor, "DATE");
		int colSeen = CursorUtil.getColumnIndexOrThrow(cursor, "SEEN");
		int colThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "THUMB_URL");
		int colText = CursorUtil.getColumnIndexOrThrow(cursor, "TEXT");
		int colLink = CursorUtil.getColumnIndexOrThrow(cursor, "LINK");
		int colPriority = CursorUtil.getColumnIndexOrThrow(cursor, "PRIORITY");
		
		// The list is sized from the page's row count, so it does not grow while filling.
		final List<NotificationEntityBuilder> instances =
				new ArrayList<>(cursor.getCount());
		
		// The cursor starts before the first row, so moveToNext visits each row once, and an empty
		// page yields an empty list.
		while (cursor.moveToNext()) {
			final NotificationEntityBuilder item;
			item = new NotificationEntityBuilder();
			item.itemId = cursor.getInt(colId);
			item.kind = cursor.getInt(colNotificationKind);
			item.notId = cursor.getInt(colInfoNotifId);
			// DATE is read as a long; the other numeric columns are read as int.
			item.date = cursor.getLong(colDate);
			item.seen = cursor.getInt(colSeen);
			// Only THUMB_URL, TEXT and LINK are checked for NULL before reading; ID, kind,
			// INFO_NOTIF_ID, DATE, SEEN and PRIORITY are read directly.
			if (cursor.isNull(colThumbUrl)) {
				item.thumbnailUrl = null;
			} else {
				item.thumbnailUrl = cursor.getString(colThumbUrl);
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
