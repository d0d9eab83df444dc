/*
 * Models one social entry, built either by Gson or by one of the constructors: the three-argument
 * form sets id, title and preview, while the link form sets link, position and a click listener.
 * Items sort by id ascending through compareTo.
 */
package app.billing.model;

import android.view.View;

public class SocialItem implements Comparable {
    @com.google.gson.annotations.SerializedName("i")
    private int id;
    @com.google.gson.annotations.SerializedName("l")
    private String title;
    @com.google.gson.annotations.SerializedName("p")
    private String preview;
    @com.google.gson.annotations.SerializedName("lnk")
    private String link;
    public View.OnClickListener clickListener;
    public int position;

    public SocialItem(int id, String title, String preview) {
        this.id = id;
        this.title = title;
        this.preview = preview;
    }

    public String getPreviewText() {
        // Unlike getPreview, this passes the preview through AppHelpers.mediaUrl.
        return ir.tapsell.plus.AppHelpers.mediaUrl(this.preview);
    }

    public String getLink() {
        return this.link;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public int compareTo(Object other) {
        // Comparable is used as a raw type, so any non-SocialItem argument fails here with a
        // ClassCastException.
        SocialItem otherItem = (SocialItem)other;
        // Compares without subtraction, so extreme ids can't overflow; ids 3 and 7 give -1, 7 and
        // 3 give 1, equal ids give 0.
        return this.id == otherItem.id ? 0 : (this.id < otherItem.id ? -1 : 1);
    }

    public String getTitle() {
        return this.title;
    }

    public String getPreview() {
        return this.preview;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * No-argument constructor used when Gson fills the fields from JSON.
     */
    public SocialItem() {
    }

    public SocialItem(String link, int position, View.OnClickListener clickListener) {
        this.link = link;
        this.position = position;
        this.clickListener = clickListener;
    }
}
