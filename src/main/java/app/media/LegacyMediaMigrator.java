/*
 * Moves files from Console folders at the external storage root into the shared Pictures and
 * Ringtones folders, then passes the moved names to MediaQueries with the matching media
 * collection. It runs at most once: on Android 10 and above it returns at once, and a preference
 * flag set at the end stops later runs.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.analytics.RequestHelper;

import app.prefs.PrefWriter;

import prefs.PreferenceHelper;

import app.media2.MediaQueries;

import com.zenlavio.console.helper.AndroidUtils;

import java.io.File;
import java.util.ArrayList;

public class LegacyMediaMigrator {

    /**
     * Renames each regular file from oldDir into newDir under the same name and returns only the
     * names whose rename succeeded; subdirectories stay behind. A missing or unreadable oldDir
     * gives an empty array.
     */
    public static String[] moveFiles(File oldDir, File newDir) {
        ArrayList<String> newNames = new ArrayList<>();
        File[] oldFiles = oldDir.listFiles();
        if (oldFiles != null) {
            for (File old : oldFiles) {
                if (old.isDirectory()) continue;
                String name = old.getName();
                File newFile = new File(newDir, name);
                if (old.renameTo(newFile)) newNames.add(name);
            }
        }
        // Listed again after the moves, so the folder is deleted only when nothing is left,
        // including skipped subfolders or files whose rename failed.
        File[] children = oldDir.listFiles();
        if (children != null && children.length == 0) {
            oldDir.delete();
        }
        return newNames.toArray(new String[0]);
    }

    public static void migrateLegacyMedia(Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        if (PreferenceHelper.getBoolean(context, "old_media_move_to_mediastore", false))
            // Old media already moved
            return;
        // Returns without setting the flag, so the migration is tried again on a later call once
        // both permissions are granted.
        if (!AndroidUtils.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            // Abort if no storage permission
            return;
        File consoleDir = new File(Environment.getExternalStorageDirectory(), "Console");


        File consoleWallpaperDir = new File(consoleDir, "Console Wallpapers");
        File systemWallpaperDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + "Console Wallpapers");
        // Created even when there is no wallpaper folder to move, while the ringtone target is
        // only created when its source exists.
        systemWallpaperDir.mkdirs();
        final ContentResolver resolver = RequestHelper.resolverFromActivity(activity);

        if (consoleWallpaperDir.exists()) {
            String[] newNames = moveFiles(consoleWallpaperDir, systemWallpaperDir);
            MediaQueries.replaceConsolePath(resolver, newNames, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);
        }

        File consoleRingtoneDir = new File(consoleDir, "Console Ringtones");
        File systemRingtoneDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_RINGTONES + File.separator + "Console Ringtones");
        if (consoleRingtoneDir.exists()) {
            systemRingtoneDir.mkdirs();
            String[] newNames = moveFiles(consoleRingtoneDir, systemRingtoneDir);
            MediaQueries.replaceConsolePath(resolver, newNames, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_RINGTONES);
        }

        // Written after both steps whether or not every rename worked, so files left behind are
        // not tried again.
        PrefWriter.putBoolean(context, "old_media_move_to_mediastore", true);
    }

}
