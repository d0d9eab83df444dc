/*
 * Registers an audio file with the media store as a ringtone, notification and alarm sound, and
 * returns the content URI the resolver gives for the new row. Every column is filled first. Then
 * the platform level decides the rest: below Q the file's absolute path is stored, and from Q on
 * it is not.
 */
package app.media2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

public class RingtoneInserter {
	/**
	 * The file is read only below Q. A size of zero or less leaves SIZE unset.
	 */
	public static Uri insertRingtone(ContentResolver resolver, String fileName, long size, String name, File file) {
		boolean scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		
		long now = System.currentTimeMillis();
		
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.TITLE, fileName);
		values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
		values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
		if (size > 0) {
			values.put(MediaStore.Audio.Media.SIZE, size);
		}
		values.put(MediaStore.Audio.Media.ARTIST, name);
		// Both date columns are in seconds, so 5500 ms stores 5.
		values.put(MediaStore.Audio.Media.DATE_ADDED, now / 1000);
		values.put(MediaStore.Audio.Media.DATE_MODIFIED, now / 1000);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		
		if (scoped) {
			// On Q and later, DATE_MODIFIED is set again in seconds and no DATA
			// path is set.
			values.put(MediaStore.Audio.Media.DATE_MODIFIED, now / 1000);
		} else {
			values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
		}
		
		return resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}
}
