package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Shrinks a list row: its fixed width and height, or a full width taken from the screen. */
public final class ViewScaler {

    private ViewScaler() {
    }

    /** Scales row's layout size by factor; a row matching its parent's width gets factor of the screen width. */
    public static void scale(Context context, View row, float factor) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params.width > 0) {
            params.width = (int) (params.width * factor);
        } else if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * factor);
        }
        if (params.height > 0) {
            params.height = (int) (params.height * factor);
        }
        row.setLayoutParams(params);
    }
}
