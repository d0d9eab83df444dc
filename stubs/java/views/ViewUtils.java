/*
 * Stand-in for a library internal that app.util.AppUtils copies under this name (its helpers that
 * nothing in the app calls): a plain holder with the members AppUtils names.
 */
package views;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view's elevation added to its parents'. */
    public static float getElevation(View view) {
        float elevation = 0f;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            elevation += ((View) v).getElevation();
        }
        return elevation;
    }
}
