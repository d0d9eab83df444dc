/*
 * Maps a PriceItem to an AnalyticsItem, keeping the SKU id and scaling the price by 0.00005, so
 * 20000 becomes 1.0; INSTANCE is shared and stateless.
 */
package app.util;

import app.vip.PriceItem;

import java.util.function.Function;

public final class ListingToItemMapper implements Function {
    public static final ListingToItemMapper INSTANCE = new ListingToItemMapper();

    @Override
    public final Object apply(Object price) {
        PriceItem priceItem = (PriceItem) price;
        String skuId = priceItem.getSkuId();
        double amount = priceItem.getPrice();
        return new AnalyticsItem(skuId, amount * 0.00005);
    }
}
