package app.billing.model;

import androidx.databinding.ObservableBoolean;

/**
 * A row of the drawer menu: its id, the entry it shows, and whether it is expanded.
 */
public class ExpandableItem<T> {
    public final int id;
    public final T item;
    public final ObservableBoolean isExpanded = new ObservableBoolean(false);

    public ExpandableItem(int id, T item) {
        this.id = id;
        this.item = item;
    }
}
