package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Converts density-independent pixels to pixels of this screen; opens links outside the app.
 */
public class DimensionUtil {

    /** Rounded to the nearest pixel: 7 dp at density 2.0 gives 14. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    /**
     * Opens the link in the app the system picks for it (the browser for a web link). The context
     * need not be an activity.
     */
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
