package com.zenlavio.console.activity.main;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The drawer menu's header row (position 0) spans the whole grid; every menu entry takes one
 * column.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public HeaderSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == 0) {
            return ((GridLayoutManager) activity.binding.recyclerView.getLayoutManager()).getSpanCount();
        }
        return 1;
    }
}
