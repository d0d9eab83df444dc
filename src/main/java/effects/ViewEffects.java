package effects;

import android.content.Context;
import android.view.View;

/**
 * Visual effects applied to whole views.
 */
public final class ViewEffects {
    private ViewEffects() {
    }

    /** Dims a view (a disabled-looking row) to the given level, 1 being fully shown. */
    public static void dim(Context context, View view, float level) {
        view.setAlpha(level);
    }
}
