package gamelist.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes the controller when a non-empty range starts at the head of the list.
 */
public class HeadInsertObserver extends RecyclerView.AdapterDataObserver {
    public final Refreshable controller;

    public HeadInsertObserver(Refreshable refreshable) {
        this.controller = refreshable;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Ranges that start anywhere else, or that hold zero items, are ignored.
        if (positionStart == 0 && itemCount > 0) {
            this.controller.refresh();
        }
    }
}
