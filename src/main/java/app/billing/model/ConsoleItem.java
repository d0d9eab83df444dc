package app.billing.model;

import app.model3.IconItem;

/**
 * getCount reports googleAnalyticsId, and getName is always null.
 */
public class ConsoleItem implements IconItem {
    @zc.b_2("ga_id")
    private int googleAnalyticsId;
    @zc.b_2("con_id")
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
