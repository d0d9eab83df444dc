/*
 * Base for list adapters whose items sit in one mutable list that is never reassigned; the item
 * count is that list's size.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, W extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<W> {
    public final List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
