/*
 * Holds one advertisement entry read from JSON by Gson, each field filled from the short key in
 * its SerializedName annotation. The class has no setters, so its values come only from
 * deserialization.
 */
package app.billing.model;

import app.model3.Identifiable;

public class AdvertisementItem implements Identifiable {
    @com.google.gson.annotations.SerializedName("spncnt")
    private int spanCount;
    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("im_ul")
    private String imageUrl;
    @com.google.gson.annotations.SerializedName("lnk")
    private String link;

    /**
     * The image URL goes through AppHelpers.mediaUrl, while getLink and getSpanCount return raw fields.
     */
    public String getImageUrl() {
        return ir.tapsell.plus.AppHelpers.mediaUrl(this.imageUrl);
    }

    public String getLink() {
        return this.link;
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    /**
     * Returns the same value as the "id" key, so the entry can be handled wherever an Identifiable
     * is expected.
     */
    @Override
    public int getId() {
        return this.id;
    }
}
