/*
 * DiffUtil callback for Identifiable items: rows match by id, and contents match when ItemIdUtils
 * agrees and, if a filter is set, the filter's sameItem also agrees.
 */
package com.zenlavio.console.helper;

import app.dialog.ItemFilter;
import app.model3.Identifiable;

public class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Identifiable> {
    public final ItemIdUtils.Filter<Identifiable> filter;
    public ItemDiffCallback(ItemIdUtils.Filter f) {
        filter = f;
    }

    @Override
    public boolean areContentsTheSame(Identifiable a, Identifiable b) {
        // A non-null filter must be an ItemFilter, since it is cast before sameItem is called.
        return ItemIdUtils.isSameItem(a, b) && (filter == null || ((ItemFilter) filter).sameItem(a, b));
    }

    @Override
    public boolean areItemsTheSame(Identifiable a, Identifiable b) {
        return a.getId() == b.getId();
    }
}
