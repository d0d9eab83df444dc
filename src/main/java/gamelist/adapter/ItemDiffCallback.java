package gamelist.adapter;

import app.model3.Identifiable;

import com.zenlavio.console.helper.ItemIdUtils;

/**
 * Comparators for ListDiffCallback over items with ids.
 */
public final class ItemDiffCallback {

    /** Items are the same when their ids match. */
    public static final ListDiffCallback.ContentComparator DEFAULT = (a, b) -> ItemIdUtils.isSameItem((Identifiable) a, b);

    private ItemDiffCallback() {
    }
}
