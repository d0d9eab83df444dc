/*
 * Immutable IconItem whose name and count come from the constructor; getIcon always returns null.
 */
package app.billing.model;

import app.model3.IconItem;

public class TitleIconItem implements IconItem {
    public final String name;
    public final int count;

    public TitleIconItem(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object getIcon() {
        return null;
    }
}
