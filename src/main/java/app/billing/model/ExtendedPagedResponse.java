/*
 * Paged response that also carries an ad list under "unrel_data". getUnrelItems returns those ads,
 * or null when the key was absent.
 */
package app.billing.model;

import app.ads.AdItem;

import java.util.List;

public class ExtendedPagedResponse<T, W> extends PagedResponse<T, W> {

    @com.google.gson.annotations.SerializedName(value = "unrel_data")
    private AdListResponse unrelData;

    public List<AdItem> getUnrelItems() {
        return unrelData != null ? unrelData.getAds() : null;
    }

}
