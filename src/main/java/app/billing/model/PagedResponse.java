package app.billing.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of items, with the index of its first item and a related value.
 */
public class PagedResponse<T, W> extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "ls")
    private List<T> items;

    @com.google.gson.annotations.SerializedName(value = "fst_i_idx")
    private Integer firstItemIndex;

    @com.google.gson.annotations.SerializedName(value = "rel_date")
    private W relDate;

    public Integer getFirstItemIndex() {
        return firstItemIndex;
    }

    public List<T> getItems() {
        // Never returns null. A missing list becomes a new empty list, so changes made to it are
        // not kept.
        return items == null ? new ArrayList<T>() : items;
    }

    public W getRelDate() {
        return relDate;
    }

    public boolean hasAtLeast(final int num) {
        // For num 0 or less, this is true whenever the list was sent, even if it is empty. It is
        // false when the list is absent.
        return items != null && getItems().size() >= num;
    }

    public boolean isEmpty() {
        // True when the list is absent or empty.
        return !hasAtLeast(1);
    }

    /** A page without items is the last one. */
    public boolean isLastPage() {
        return isEmpty();
    }

    /** Items may come before the page at key while this page still holds some. */
    public boolean hasMore(Integer key) {
        return key != null && !isEmpty();
    }

    /** The server sends no page count, so the total is unknown. */
    public Integer getTotalPages() {
        return null;
    }

    /** Any result code other than the default one. */
    public boolean hasError() {
        return !isResultCodeDefault();
    }
}
