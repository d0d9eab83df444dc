/*
 * Gson-mapped price entry whose getters split the price for display, format the original price and
 * derive a discount.
 */
package app.vip;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceItem {

    @com.google.gson.annotations.SerializedName("tit")
    private String title;

    public String getTitle() {
        return title;
    }

    @com.google.gson.annotations.SerializedName("prc")
    private int price;

    public int getPrice() {
        return price;
    }

    /**
     * With price 125500 this gives "125" and getPriceRemainder gives ",500"; with price 7, "0" and
     * ",007".
     */
    public String getPriceThousands() {
        return String.valueOf(price / 1000);
    }

    @com.google.gson.annotations.SerializedName("prc_orig")
    private int originalPrice;

    public String getOriginalPriceFormatted() {
        return NumberFormat.getNumberInstance(new Locale("fa", "IR"))
                .format(originalPrice);
    }

    /**
     * The cast truncates toward zero: price 66667 and originalPrice 100000 give 100 - 66.667 =
     * 33.333, so 33.
     */
    public int getDiscountPercent() {
        return (int) (100 - (100 * (double) price / originalPrice));
    }

    public String getPriceRemainder() {
        return String.format(",%03d", price % 1000);
    }

    @com.google.gson.annotations.SerializedName("sku_id")
    private String skuId;

    public String getSkuId() {
        return skuId;
    }
}
