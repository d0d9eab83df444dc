package app.viewpager;

import android.content.Context;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows several adapters one after another in one list, in the given order: a grid whose span
 * count fits every part's columns, where an item of a part without a column spec takes a whole
 * row and one of a part with a spec takes its share of the row.
 */
public class ViewPagerHelper {
    public final RecyclerView recyclerView;
    public final ViewPagerAdapter[] parts;
    public final ConcatAdapter adapter;
    public final GridLayoutManager layoutManager;

    public ViewPagerHelper(RecyclerView recyclerView, int orientation, ViewPagerAdapter[] parts) {
        this.recyclerView = recyclerView;
        this.parts = parts;
        Context context = recyclerView.getContext();
        int spanCount = 1;
        for (ViewPagerAdapter part : parts) {
            spanCount = lcm(spanCount, part.columns(context, orientation));
        }
        final int spans = spanCount;
        layoutManager = new GridLayoutManager(context, spans, orientation, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                for (ViewPagerAdapter part : ViewPagerHelper.this.parts) {
                    int count = part.adapter.getItemCount();
                    if (position < count) {
                        return part.columnSpec == null ? spans : spans / part.columns(context, orientation);
                    }
                    position -= count;
                }
                return spans;
            }
        });
        adapter = new ConcatAdapter();
        for (ViewPagerAdapter part : parts) {
            adapter.addAdapter(part.adapter);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * After a part's items changed: the rows are laid out again from the new positions.
     */
    public void update() {
        layoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
        recyclerView.requestLayout();
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}
