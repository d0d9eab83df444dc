package app.dialog;

import com.zenlavio.console.helper.ItemIdUtils;

/**
 * The filter a list's diff callback asks, beyond equal ids, whether two entries are the same item.
 */
public interface ItemFilter<T> extends ItemIdUtils.Filter<T> {
    boolean sameItem(Object a, Object b);
}
