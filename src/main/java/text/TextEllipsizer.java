package text;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.model3.Identifiable;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import liveevent.EventBus;

/**
 * Shortens display texts (names in notification and list titles) to a number of characters.
 */
public class TextEllipsizer {

    /**
     * What an app.ringtones.TaskDispatcher of type 22 holds; its run has no branch for that type.
     */
    public interface Listener {
    }

    /**
     * Text no longer than max stays as it is (null stays null); longer text is cut to max
     * characters and ends in "…". With atWord the cut moves back to the last space inside the
     * limit, when there is one.
     */
    public static String ellipsize(String text, int max, boolean atWord) {
        if (text == null || text.length() <= max) return text;
        int end = max;
        if (atWord) {
            int space = text.lastIndexOf(' ', max);
            if (space > 0) end = space;
        }
        return text.substring(0, end).trim() + "…";
    }

    /**
     * Shortens text to the characters an HTTP header value may carry: every character outside
     * printable ASCII is dropped (null stays null).
     */
    public static String ellipsize(String text) {
        if (text == null) return null;
        StringBuilder kept = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 0x20 && c < 0x7f) kept.append(c);
        }
        return kept.toString();
    }

    /**
     * Tells the user that a request was refused: the server's own message when it sent one,
     * else the general message.
     */
    public static void showError(BaseResponse response) {
        String message = response.getCustomResultMessage();
        EventBus.post(0, TextUtils.isEmpty(message) ? ResourceMessage.defaultMessage() : ResourceMessage.ofText(message));
    }

    /**
     * The texts of the string ids in order, one after another; with spaced, a space between them.
     */
    public static String resolve(android.content.Context context, boolean spaced, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            if (spaced && text.length() > 0) {
                text.append(' ');
            }
            text.append(context.getString(id));
        }
        return text.toString();
    }

    /** A wallpaper's gallery file name, without extension: one per wallpaper id. */
    public static String wallpaperFileName(Identifiable wallpaper) {
        return "wallpaper_" + wallpaper.getId();
    }

    /** A gallery file before Android Q: in Pictures/Console Wallpapers, the RELATIVE_PATH used from Q on. */
    public static File fileFor(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Console Wallpapers");
        dir.mkdirs();
        return new File(dir, name);
    }
}
