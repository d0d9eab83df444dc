/*
 * Home section of AdvertisementItem entries shown with an AdAwareAdapter. It uses view type 1, so
 * its ids differ in the hundreds digit from the type-0 sections, and its spans vary per entry.
 */
package app.data.section;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdEntry;
import app.ads.AdHelper;
import app.adapters.AdAwareAdapter;
import app.billing.model.AdvertisementItem;
import app.binding2.BindingItem;
import app.dispatch.MultiCallback;

public class RankingSection extends HomeSection<AdvertisementItem>{

    public static final int TYPE = 0;

    @Override
    public int[] getDefaultColumns() {
        return AdHelper.DEFAULT_COLUMNS;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public BindingItem createPager(LifecycleOwner owner) {
        return buildController(new AdAwareAdapter(owner,
                        new MultiCallback(this)), getItems());
    }

    /**
     * If isAdItem is false, the span is the item's own span count. Otherwise it is 2 when adItem
     * is full width, else 1.
     */
    @Override
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        // Each call rebuilds the entry list with getItems() and indexes it by the grid position.
        // Positions therefore count ad entries as well as regular ones.
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AdEntry<AdvertisementItem> item = getItems().get(position);
                if (!item.isAdItem())
                    return ((AdvertisementItem) item.ad).getSpanCount();
                else
                    return item.adItem.isFullWidth() ? 2 : 1;
            }
        };
    }
}
