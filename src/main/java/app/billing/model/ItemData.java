package app.billing.model;

/**
 * A coin product of the shop: its market SKU, title, coin amount, price and type ("FREE" for a
 * free one), with the image and the star and rocket counts its row shows.
 */
public class ItemData {
    public String sku;
    public String title;
    public int amount;
    public double price;
    public String type;
    public int imageRes;
    public int numStars;
    public int numRockets;
}
