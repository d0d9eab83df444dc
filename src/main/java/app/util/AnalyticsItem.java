/*
 * Holds one item's id and price and turns them into an analytics Bundle, adding the category
 * passed at call time under item_category.
 */
package app.util;

import android.os.Bundle;

public class AnalyticsItem {
    public String itemId;
    public double price;

    public AnalyticsItem(String itemId, double price) {
        this.itemId = itemId;
        this.price = price;
    }

    public Bundle toBundle(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putDouble("price", price);
        bundle.putString("item_category", category);
        return bundle;
    }
}
