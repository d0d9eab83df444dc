/*
 * Grid layout manager whose five-argument constructor picks a span count from the screen
 * orientation, read once at construction. It uses firstSpanCount for a vertical list in landscape
 * or a horizontal list in any other orientation, and secondSpanCount otherwise.
 */
package com.zenlavio.console.customView;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager whose span count depends on the screen orientation
 */
public class RtlGridLayout extends GridLayoutManager {
    public RtlGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RtlGridLayout(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayout(
            Context context,
            int firstSpanCount,
            int secondSpanCount,
            int orientation,
            boolean reverseLayout
    ) {
        // For example a portrait screen with a vertical list, first 3 and second 2, gives 2 spans;
        // landscape gives 3, but only for a manager built after the rotation.
        super(
                context,
                (isLandscape(context) && orientation == RecyclerView.VERTICAL)
                        || (!isLandscape(context) && orientation == RecyclerView.HORIZONTAL)
                        ?
                        firstSpanCount :
                        secondSpanCount,
                orientation,
                reverseLayout
        );
    }

    private static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
