package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items by spacing pixels on every side, and leaves room under the last item for
 * the floating button, so the button never covers it when the list is scrolled to the end.
 */
public class FabScrollDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final View fab;

    public FabScrollDecoration(int spacing, View fab) {
        this.spacing = spacing;
        this.fab = fab;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom += fab.getHeight() + spacing;
        }
    }
}
