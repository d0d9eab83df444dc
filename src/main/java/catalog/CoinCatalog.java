package catalog;

import java.util.ArrayList;
import java.util.List;

import app.billing.model.ItemData;

/**
 * The coin products the coin list dialogs show. The only entry the app's files define is the free
 * one (sku and type "FREE"), whose selection opens the rewarded video screen; no paid coin pack
 * (sku, price, amount) is held anywhere in this tree.
 */
public final class CoinCatalog {
    private CoinCatalog() {
    }

    public static List<ItemData> getItems() {
        List<ItemData> items = new ArrayList<>();
        ItemData free = new ItemData();
        free.sku = "FREE";
        free.type = "FREE";
        items.add(free);
        return items;
    }
}
