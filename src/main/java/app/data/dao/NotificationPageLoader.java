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
		extends c1.a_2<NotificationEntityBuilder> {
	
	public NotificationPageLoader(SeenNotificationQueryProvider queryProvider,
	                       RoomDatabase roomDatabase,
	                       a1.t_2 query,
	                       boolean loadImmediate,
	                       boolean checkEmpty,
	                       String... tables) {
		super(roomDatabase, query, loadImmediate, checkEmpty, tables);
	}
	
	@Override
	public List<NotificationEntityBuilder> j(Cursor cursor) {
		
		// Each column is found by name once, so the loop does not depend on column order in the
		// query.
		int colId = d1.b_2.a(cursor, "ID");
		int colNotificationKind = d1.b_2.a(cursor, "NOTIFICATION_KIND");
		int colInfoNotifId = d1.b_2.a(cursor, "INFO_NOTIF_ID");
		int colDate = d1.b_2.a(cursor, "DATE");
		int colSeen = d1.b_2.a(cursor, "SEEN");
		int colThumbUrl = d1.b_2.a(cursor, "THUMB_URL");
		int colText = d1.b_2.a(cursor, "TEXT");
		int colLink = d1.b_2.a(cursor, "LINK");
		int colPriority = d1.b_2.a(cursor, "PRIORITY");
		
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
