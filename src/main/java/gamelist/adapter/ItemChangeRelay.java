/*
 * Forwards only insertions, passing start and count unchanged; removals, moves and changes fall to
 * the base observer's empty methods and reach no listener.
 */
package gamelist.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Relays adapter range notifications to a RangeListener.
 */
public class ItemChangeRelay extends RecyclerView.AdapterDataObserver {
    public final RangeListener listener;

    public ItemChangeRelay(RangeListener rangeListener) {
        this.listener = rangeListener;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.listener.onRangeChanged(positionStart, itemCount);
    }
}
