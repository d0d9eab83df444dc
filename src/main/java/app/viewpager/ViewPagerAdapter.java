package app.viewpager;

import android.content.Context;
import android.content.res.Configuration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One part of a list built by {@link ViewPagerHelper}: an adapter, and the column spec its items
 * are laid out by (two counts, the first for a span axis along the screen's long side, as
 * app.ads.AdHelper's specs). Without a spec each item takes a whole row.
 */
public class ViewPagerAdapter {
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    public final int[] columnSpec;

    public ViewPagerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this(adapter, null);
    }

    public ViewPagerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int[] columnSpec) {
        this.adapter = adapter;
        this.columnSpec = columnSpec;
    }

    /**
     * The columns of this part on the current screen, for a list of the given orientation; 1
     * without a spec.
     */
    public int columns(Context context, int orientation) {
        if (columnSpec == null) {
            return 1;
        }
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean longSide = landscape == (orientation == RecyclerView.VERTICAL);
        return Math.max(1, longSide ? columnSpec[0] : columnSpec[1]);
    }
}
