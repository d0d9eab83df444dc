package app.billing.model;

import app.model3.Identifiable;

public class AdvertisementItem implements Identifiable {
    @zc.b_2("spncnt")
    private int spanCount;
    @zc.b_2("id")
    private int id;
    @zc.b_2("im_ul")
    private String imageUrl;
    @zc.b_2("lnk")
    private String link;

    /**
     * The image URL goes through p_2.d, while getLink and getSpanCount return raw fields.
     */
    public String getImageUrl() {
        return ir.tapsell.plus.p_2.d(this.imageUrl);
    }

    public String getLink() {
        return this.link;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    @Override
    public int getId() {
        return this.id;
    }
}
