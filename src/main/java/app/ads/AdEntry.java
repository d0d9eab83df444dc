/*
 * Wraps either a content item or an ad in one list-entry type and builds the mixed list for a
 * paged response. buildEntries wraps every item first. For an extended response, it then splices
 * in each unrelated ad that AdHelper.shouldShowAd allows. getId and equals keep the two kinds
 * apart.
 */
package app.ads;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.adUtils.AdHelper;

import app.billing.model.PagedResponse;
import app.billing.model.ExtendedPagedResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model3.Identifiable;

public class AdEntry<T extends Identifiable> {

    public AdItem adItem;
    public T ad;

    public AdEntry(T ad) {
        this.ad = ad;
    }
    public AdEntry(AdItem adItem) {
        this.adItem = adItem;
    }

    public static <T extends Identifiable, Y, W extends PagedResponse<T,Y>> List<AdEntry<T>> buildEntries(W response) {
        if(response == null) {
            return Collections.emptyList();
        }
        List<AdEntry<T>> entries = new ArrayList<>();

        for (T item : response.getItems()) {
            entries.add(new AdEntry<>(item));
        }
        if(response instanceof ExtendedPagedResponse) {
            List<AdItem> unrelItems = ((ExtendedPagedResponse) response).getUnrelItems();

            if (unrelItems != null) {
                // Sorts the response's own list in place by ascending position. The loop then
                // walks from the highest position down, so each insert shifts only entries after
                // it. Example: items A B C D with ads at 1 and 3 give A, ad, B, C, ad, D.
                Collections.sort(unrelItems, AdOrderComparator.INSTANCE);

                int k = unrelItems.size();
                while(--k >= 0)
                {
                    AdItem unrelItem = unrelItems.get(k);
                    int pos = unrelItem.getPosition();

                    // An ad whose position is not below the current size is skipped, so no ad is
                    // appended after the last entry.
                    if(pos < entries.size() && AdHelper.shouldShowAd(MainApplication.getAppContext(), unrelItem))
                    {
                        entries.add(pos, new AdEntry<>(unrelItem));
                    }
                }
            }
        }

        return entries;
    }

    public long getId() {
        // The offsets keep the two kinds from sharing an id. Ad orderId 7 gives 1000000000007, and
        // item id 7 gives 2000000000007.
        return isAdItem() ? 1000000000000L + adItem.orderId : 2000000000000L + ad.getId();
    }

    public int getLayoutId() {
        Integer layoutid = isAdItem() ? adItem.getLayoutId() : null;
        // Gives -1 for content items and for ads whose network has no layout.
        return layoutid == null ? -1 : layoutid;
    }

    public boolean isAdItem() {
        return adItem != null;
    }

    @Override
    public boolean equals(Object obj) {

        if(obj instanceof AdEntry) {
            AdEntry other = (AdEntry) obj;

            if(other.isAdItem() == this.isAdItem()) {
                if(!this.isAdItem()) {
                    return ad.equals(other.ad);
                }
                else {
                    return adItem.equals(other.adItem);
                }
            }
        }
        return false;
    }
}
