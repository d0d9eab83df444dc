/*
 * Builds LIKE selections over the MediaStore audio title and display-name columns and uses them to
 * find and rewrite audio rows. buildTitleSelection returns the selection and its two identical
 * arguments packed in an EventRelay. replaceConsolePath runs one query per name and updates the
 * stored file path of the first match.
 */
package app.media2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import text.StringFormat;

import java.io.File;

public class MediaQueries {
	/**
	 * Both placeholders get the same pattern, built by StringFormat.concat from "%", the title and
	 * "%", so a row matches when either column contains the text. Any % or _ inside the title acts
	 * as a LIKE wildcard.
	 */
	public static EventRelay buildTitleSelection(String title) {
		String selection = String.format(" %s like ? or %s like ? ", MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME);
		String arg = StringFormat.concat("%", title, "%");
		return new EventRelay(selection, new String[]{arg, arg});
	}
	
	/**
	 * Each entry in times is matched on its own; a null cursor skips that entry, and only the
	 * first matching row is changed even if several match.
	 */
	public static void replaceConsolePath(final ContentResolver resolver, final String[] times, final Uri table, final String label) {
		for (String target : times) {
			String selection = String.format("%s like ? or %s like ?", MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE);
			
			String displayArg = StringFormat.concat("%", target, "%");
			String titleArg = StringFormat.concat("%", target, "%");
			String[] args = new String[]{displayArg, titleArg};
			
			Cursor cursor = resolver.query(table, new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA}, selection,
					args, null);
			if (cursor == null) {
				if (cursor != null) {
					cursor.close();
				}
				
				continue;
			}
			try {
				int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
				int dataCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
				
				if (cursor.moveToNext()) {
					long id = cursor.getLong(idCol);
					String oldPath = cursor.getString(dataCol);
					
					ContentValues values = new ContentValues();
					String where = String.format("%s=?", MediaStore.Audio.Media._ID);
					
					String[] whereArgs = {
							String.valueOf(id)
					};
					
					// Only the /Console/ directory segment is swapped, e.g. with label "Tones" a
					// path ending /Console/a.mp3 becomes /Tones/a.mp3. replace swaps every
					// occurrence, and a path without that segment is written back unchanged.
					values.put(MediaStore.Audio.Media.DATA, oldPath.replace(
							File.separator + "Console" + File.separator,
							File.separator + label + File.separator));
					
					resolver.update(table, values, where, whereArgs);
				}
			} finally {
				// Closed in finally so an exception during the update still releases the cursor.
				cursor.close();
			}
		}
	}
}
