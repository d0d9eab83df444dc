/*
 * Looks up a ringtone's audio row in external MediaStore by display name, inserts a new row when
 * none is found, and checks whether the ringtone already exists. Lookup uses the selection pair
 * from MediaQueries, reading the selection from target and the arguments from delegate.
 */
package app.media2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.zenlavio.console.object.Ringtone;

import app.util.AppUtils;

import java.io.File;

public class RingtoneUris {
	/**
	 * Returns null for a null resolver, a null cursor or no match; otherwise it returns the
	 * content Uri built from the first matching row's _ID.
	 */
	public static Uri findRingtoneUri(ContentResolver resolver, Ringtone ringtone) {
		if (resolver == null) {
			return null;
		}
		
		String title = ringtone.getDisplayName();
		String[] columns = new String[]{
				MediaStore.Audio.Media._ID
		};
		
		EventRelay args1 = MediaQueries.buildTitleSelection(title);
		
		Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, (String) args1.target, (String[]) args1.delegate,
				null);
		if (cursor == null) {
			if (cursor != null) {
				cursor.close();
			}
			
			return null;
		}
		
		try {
			int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
			
			if (cursor.moveToNext()) {
				int id = cursor.getInt(idCol);
				
				return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
			} else {
				return null;
			}
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Looks up first and inserts only when nothing matched, passing size -1 so no SIZE column is
	 * written; the insert itself may still return null.
	 */
	public static Uri getOrInsertRingtoneUri(ContentResolver resolver, Ringtone ringtone) {
		Uri existing = findRingtoneUri(resolver, ringtone);
		if (existing == null) {
			String fileName = AppUtils.ringtoneFileName(ringtone);
			File file = AppUtils.ringtoneFile(fileName);
			
			Uri uri = RingtoneInserter.insertRingtone(resolver, fileName, -1,ringtone.getName(), file);
			return uri;
		}
		
		return existing;
	}
	
	/**
	 * From Q the check goes through MediaStore. Before Q only the file on disk is checked, so a
	 * file present without a MediaStore row still counts as existing.
	 */
	public static boolean ringtoneExists(ContentResolver resolver, Ringtone ringtone) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return findRingtoneUri(resolver, ringtone) != null;
		} else {
			String fileName = AppUtils.ringtoneFileName(ringtone);
			File file = AppUtils.ringtoneFile(fileName);
			
			return file.exists();
		}
	}
}
