package helper;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdEntry;
import app.ads.AdHelper;

/**
 * Span sizes of an ad-mixed grid (the wallpapers): a full-width ad takes a row of the narrow grid
 * (AdHelper.GRID_COLUMNS' second count, which both orientations hold), everything else one cell.
 * The list snapshot may be null before the first page arrives.
 */
public final class AdSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final PagedList<? extends AdEntry<?>> items;

    public AdSpanLookup(PagedList<? extends AdEntry<?>> items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        if (items == null || position >= items.size()) {
            return 1;
        }
        AdEntry<?> entry = items.get(position);
        return entry != null && entry.isAdItem() && entry.adItem.isFullWidth() ? AdHelper.GRID_COLUMNS[1] : 1;
    }
}
