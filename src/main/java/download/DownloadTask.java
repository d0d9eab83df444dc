/*
 * Saves a bitmap off the main thread under a time-stamped name in the app-specific external
 * pictures directory. Only a Boolean passes from doInBackground to onPostExecute, which reports
 * success to the SaveCallback on the main thread.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import app.media2.WallpaperSaveTask;

/**
 * Downloads the shown wallpaper: writes the first bitmap as a JPEG into the app's pictures folder.
 * The callback runs only when the file was written.
 */
public class DownloadTask extends AsyncTask<Bitmap, Void, Boolean> {
    public final WeakReference<Context> contextRef;
    public final WallpaperSaveTask.SaveCallback callback;

    public DownloadTask(Activity activity, WallpaperSaveTask.SaveCallback callback) {
        // Only the application context is held, and weakly, so the task keeps no activity alive.
        this.contextRef = new WeakReference<>(activity.getApplicationContext());
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Bitmap... bitmaps) {
        Context context = contextRef.get();
        if (context == null || bitmaps.length == 0 || bitmaps[0] == null) {
            return false;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Unavailable storage (null) or a folder that cannot be created ends the save with false.
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        File file = new File(dir, "wallpaper_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress's own result passes through, and the stream closes on every path.
            return bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean written) {
        // A null result counts as failure.
        if (Boolean.TRUE.equals(written)) {
            callback.onWallpaperUsed();
        }
    }
}
