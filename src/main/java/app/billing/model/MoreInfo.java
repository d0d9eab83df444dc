/*
 * Pagination hint telling whether more entries exist and how many; these are false and 0 when the
 * keys are missing.
 */
package app.billing.model;

public class MoreInfo {

    @com.google.gson.annotations.SerializedName(value = "mor_cnt")
    private int moreCount;

    @com.google.gson.annotations.SerializedName(value = "hs_mor")
    private boolean hasMore;

    public int getMoreCount() {
        return moreCount;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
