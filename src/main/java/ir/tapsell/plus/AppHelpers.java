package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * The app's small shared helpers: running tasks, reporting exceptions and preparing strings.
 */
public final class AppHelpers {

    private static final String TAG = "Console";

    /** The main URL the server's config last sent (bottom-sheet URL), as e_2.saveConfig keeps it. */
    public static String mainUrl;

    /** Firebase keeps at most this many characters of an event parameter's value. */
    private static final int MAX_PARAM_LENGTH = 100;

    private AppHelpers() {
    }

    /** Reports an exception the caller has caught and goes on from. */
    public static void report(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    /** Runs the task on the main looper, after the caller returns. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * A media URL as the app shows or loads it. The server's values are used as they come: this
     * decodes nothing.
     */
    public static String mediaUrl(String url) {
        return url;
    }

    /** The start of a remote media address: content that begins with it is not a local file. */
    public static String remotePrefix() {
        return "http";
    }

    /** Accepts a text given by the caller: none at all, or one that is not blank. */
    public static boolean acceptsText(String text) {
        return text == null || !text.trim().isEmpty();
    }

    /** An analytics parameter value, cut to the length an event parameter may hold. */
    public static String paramValue(String value) {
        return value != null && value.length() > MAX_PARAM_LENGTH ? value.substring(0, MAX_PARAM_LENGTH) : value;
    }

    /** The last index of the list, -1 when it is empty. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
