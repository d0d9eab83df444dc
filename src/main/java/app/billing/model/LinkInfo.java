/*
 * Link entry with a nullable id and a caption. GameResultBatch skips entries whose caption is
 * empty, and setLinkCaption replaces the caption after parsing.
 */
package app.billing.model;

public class LinkInfo {

    @com.google.gson.annotations.SerializedName(value = "lnk")
    private Integer linkId;

    @com.google.gson.annotations.SerializedName(value = "lnk_c")
    private String linkCaption;

    public Integer getLinkId() {
        return linkId;
    }

    public String getLinkCaption() {
        return linkCaption;
    }

    public void setLinkCaption(String linkCaption) {
        this.linkCaption = linkCaption;
    }
}
