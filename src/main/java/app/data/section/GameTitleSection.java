/*
 * Home section of GameTitle items shown through a ListingAdapter. It uses the default column pair,
 * view type 0 and one span per item.
 */
package app.data.section;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlavio.console.object.GameTitle;

import app.ads.AdHelper;
import app.binding2.BindingItem;
import app.dispatch.MultiCallback;
import app.listing.ListingAdapter;

public class GameTitleSection extends HomeSection<GameTitle>{

    public static final int TYPE = 0;

    @Override
    public int[] getDefaultColumns() {
        return AdHelper.DEFAULT_COLUMNS;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The adapter is given the owner, true, a MultiCallback on this section and null.
     * buildController puts the column counts and view type into the binding item's id.
     */
    @Override
    public BindingItem createPager(LifecycleOwner owner) {
        return buildController(new ListingAdapter<>(owner, true,
                new MultiCallback(this), null), getItems());
    }

    @Override
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }
}
