package report;

import android.content.Context;
import android.util.Log;

/**
 * Reports an ad network's failure to show, by its type.
 */
public final class ShowErrorReporter {

    private ShowErrorReporter() {
    }

    public static void report(Context context, String message, String type) {
        Log.e("ShowErrorReporter", type + ": " + message);
    }
}
