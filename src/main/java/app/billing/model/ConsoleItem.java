/*
 * IconItem backed by two Gson ints, of which only ga_id is exposed, as the count; the name is
 * always null and the icon an empty string.
 */
package app.billing.model;

import app.model3.IconItem;

public class ConsoleItem implements IconItem {
    @com.google.gson.annotations.SerializedName("ga_id")
    private int googleAnalyticsId;
    @com.google.gson.annotations.SerializedName("con_id")
    private int conversationId;

    public ConsoleItem() {
    }

    @Override
    public int getCount() {
        return this.googleAnalyticsId;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object getIcon() {
        return "";
    }
}
