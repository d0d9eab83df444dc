/*
 * Saves a wallpaper bitmap as a JPEG in shared images on a background thread, then announces the
 * outcome. doInBackground inserts a media store row and writes the first bitmap through that row's
 * URI from Q on, or to a file path before Q. onPostExecute posts a message on the event bus and,
 * on success, notifies the callback. The resolver is held weakly, so if it has been cleared the
 * save returns false.
 */
package app.media2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.billing.model.ResourceMessage;

import com.zenlavio.console.object.Wallpaper;

import text.StringFormat;

import liveevent.EventBus;

import text.TextEllipsizer;

import wallpaper.WallpaperCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class WallpaperSaveTask extends AsyncTask<Bitmap, Void, Boolean> {
	public WeakReference<ContentResolver> resolverRef;
	public final String fileName;
	public final String description;
	public int messageResId;
	
	public final SaveCallback callback;
	
	/**
	 * The stored file name is the name derived from the wallpaper with ".jpg" appended, and
	 * messageResId is the message posted on success.
	 */
	public WallpaperSaveTask(ContentResolver resolver, Wallpaper wallpaper, String description, int messageResId,
							 SaveCallback callback) {
		this.resolverRef = new WeakReference<>(resolver);
		this.fileName = StringFormat.withSuffix(TextEllipsizer.wallpaperFileName(wallpaper), ".jpg");
		this.callback = callback;
		this.description = description;
		this.messageResId = messageResId;
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public Boolean doInBackground(Bitmap... bitmaps) {
		boolean scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		File file = null;
		if (!scoped) {
			file = TextEllipsizer.fileFor(this.fileName);
		}
		
		ContentValues values = new ContentValues();
		long now = System.currentTimeMillis();
		
		values.put(MediaStore.Images.Media.TITLE, this.fileName);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, this.fileName);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
		values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);
		values.put(MediaStore.Images.Media.DESCRIPTION, this.description);
		
		if (scoped) {
			// DATE_TAKEN is stored in milliseconds, unlike the two date columns above, which are
			// in seconds.
			values.put(MediaStore.Images.Media.DATE_TAKEN, now);
			values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +
					File.separator + "Console Wallpapers");
		} else {
			values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		}
		
		if (this.resolverRef.get() == null) {
			return false;
		}
		Uri uri = this.resolverRef.get().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// Below Q the URI is not checked, because the bytes go to the file path instead.
		if (scoped && uri == null) {
			return false;
		}
		
		OutputStream stream = null;
		
		try {
			if (scoped) {
				stream = this.resolverRef.get().openOutputStream(uri);
			} else {
				stream = new FileOutputStream(file);
			}
			
			Bitmap image = bitmaps[0];
			
			return image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on every path, including after a successful compress.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		return false;
	}
	
	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		// A false result posts the fixed resource id instead of messageResId.
		EventBus.post(0, ResourceMessage.ofResourceNoArgs(
				result ? this.messageResId : 2131821094
		));
		
		if (result) {
			((WallpaperCallback) this.callback).onWallpaperUsed();
		}
	}
	
	public interface SaveCallback {
		void onWallpaperUsed();
	}
}
