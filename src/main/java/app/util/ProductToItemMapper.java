/*
 * Maps an ItemData to an AnalyticsItem, keeping sku and scaling price by 0.00005, so 20000 becomes
 * 1.0; INSTANCE is shared and stateless.
 */
package app.util;

import app.billing.model.ItemData;

import java.util.function.Function;

public final class ProductToItemMapper implements Function {
    public static final ProductToItemMapper INSTANCE = new ProductToItemMapper();

    @Override
    public final Object apply(Object price) {

        ItemData itemData = (ItemData) price;
        String skuId = itemData.sku;

        double amount = itemData.price;
        return new AnalyticsItem(skuId, amount * 0.00005);
    }
}
