package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.notification.NotificationEntityBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Same row mapping as NotificationListLoader; only the query provider type passed to the
 * constructor differs.
 */
public class NotificationPageLoader
		extends androidx.room.paging.LimitOffsetDataSource<NotificationEntityBuilder> {
	
	public NotificationPageLoader(SeenNotificationQueryProvider queryProvider,
	                       RoomDatabase roomDatabase,
	                       app.database.SqlQuery query,
	                       boolean loadImmediate,
	                       boolean checkEmpty,
	                       String... tables) {
		super(roomDatabase, query, loadImmediate, checkEmpty, tables);
	}
	
	@Override
	public List<NotificationEntityBuilder> j(Cursor cursor) {
		
		// Each column is found by name once, so the loop does not depend on column order in the
		// query.
		int colId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
		int colNotificationKind = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "NOTIFICATION_KIND");
		int colInfoNotifId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "INFO_NOTIF_ID");
		int colDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DATE");
		int colSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SEEN");
		int colThumbUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "THUMB_URL");
		int colText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "TEXT");
		int colLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "LINK");
		int colPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "PRIORITY");
		
		// Pre-sized to the cursor's row count, so adding rows never resizes it.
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
			// THUMB_URL, TEXT and LINK may be SQL NULL and are kept as null; ids, kind, date, seen
			// and priority are numeric.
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
