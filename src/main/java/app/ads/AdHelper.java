package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtil;
import com.zenlavio.console.customView.RtlGridLayout;

/**
 * Sets up the app's lists: a grid layout manager whose span count follows a column spec of two
 * counts, the first for a span axis along the screen's long side, the second otherwise (see
 * {@link RtlGridLayout}), and an even spacing between items.
 */
public class AdHelper {

    /**
     * Lists: two columns when the list runs along the long side, one otherwise.
     */
    public static final int[] DEFAULT_CONFIG = {2, 1};

    /**
     * Grids of pictures and icons (pickers, wallpapers, avatars, top users).
     */
    public static final int[] GRID_COLUMNS = {6, 4};

    /**
     * Home sections whose items come two to a row or column.
     */
    public static final int[] DEFAULT_COLUMNS = {2, 2};

    /**
     * Home trick sections: one row of wide, snapping cards.
     */
    public static final int[] TRICK_COLUMNS = {1, 1};

    /**
     * Gives the list a grid of columnSpec's counts in the given orientation
     * (RecyclerView.VERTICAL or HORIZONTAL), reversed or not.
     */
    public static void setup(Context context, RecyclerView recyclerView, int[] columnSpec,
                             int orientation, boolean reverseLayout) {
        recyclerView.setLayoutManager(new RtlGridLayout(context, columnSpec[0], columnSpec[1],
                orientation, reverseLayout));
    }

    /**
     * Spaces the list's items evenly, spacingDp apart.
     */
    public static void decorate(Context context, RecyclerView recyclerView, int spacingDp) {
        final int half = DimensionUtil.dpToPx(spacingDp) / 2;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.set(half, half, half, half);
            }
        });
    }
}
