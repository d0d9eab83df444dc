package app.billing.model;

/**
 * Paging hint. hasMore is false and moreCount 0 when the fields are absent.
 */
public class MoreInfo {

    @zc.b_2(value = "mor_cnt")
    private int moreCount;

    @zc.b_2(value = "hs_mor")
    private boolean hasMore;

    public int getMoreCount() {
        return moreCount;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
