/*
 * Starts the two ways a fragment can obtain an image: choosing one from the gallery or taking one
 * with the camera. Each first calls AndroidUtils.requestPermissions for the needed permission and
 * launches nothing when that returns false. The result arrives in the fragment's onActivityResult
 * with the request code n. takePhoto returns the path the camera is told to write to, so the
 * caller must keep it to find the photo afterwards.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zenlavio.console.helper.AndroidUtils;

import java.io.File;
import java.io.IOException;

public class ImagePicker {
    public static void pickImage(final Context context, final Fragment fragment, final Activity activity, final int n) {
        if (AndroidUtils.requestPermissions(activity, 302, "android.permission.READ_EXTERNAL_STORAGE")) {
            final Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The chooser lets the user pick any app that can supply an image, with a title taken
            // from a string resource.
            fragment.startActivityForResult(Intent.createChooser(intent, context.getString(2131821195)), n);
        }
    }

    public static String takePhoto(final Context context, final Fragment fragment, final Activity activity, final int n) {
        File file = null;
        if (AndroidUtils.requestPermissions(activity, 301, "android.permission.CAMERA")) {
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With no app able to handle IMAGE_CAPTURE, no file is created and null is returned.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                try {
                    // Creates an empty, uniquely named .png in the app's external Pictures
                    // directory for the camera to fill; on IOException file stays null and no
                    // camera is launched.
                    final File tempFile = File.createTempFile("new_trick_selected", ".png", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    file = tempFile;
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (file != null) {
                    Uri fromFile;
                    if (Build.VERSION.SDK_INT >= 24) {
                        fromFile = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
                    } else {
                        fromFile = Uri.fromFile(file);
                    }
                    // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera to save the
                    // full-size image at that URI.
                    intent.putExtra("output", fromFile);
                    fragment.startActivityForResult(intent, n);
                }
            }
        }
        // Null means permission was not granted yet, no camera app exists or the temp file could
        // not be made.
        return (file != null) ? file.getAbsolutePath() : null;
    }
}
