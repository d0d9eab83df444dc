package app.recycler;

import android.view.View;

/**
 * Callbacks of a recycler view's rows.
 */
public final class RecyclerSupport {

    private RecyclerSupport() {
    }

    /** A tap on the row at a position. */
    public interface ItemListener {
        void onItemClick(View view, int position);
    }
}
