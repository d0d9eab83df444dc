/*
 * Coin or VIP entry for a selectable list, built from an ItemData product, that reports its
 * selection to analytics through RequestHelper.
 */
package app.billing.model;

import app.analytics.RequestHelper;

import app.util.AnalyticsItem;

public class CoinItem {

    public int id;
    public String title;
    public String subtitle;
    public double price;
    public boolean selected;

    public CoinItem(int id, String title, String subtitle, double price, boolean selected, String tag) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.selected = selected;
        this.subtitle = tag;
    }

    public static CoinItem fromProduct(ItemData product) {
        return new CoinItem(1, product.title, product.amount + " Coin", product.price, false, null);
    }

    public void track() {
        // The logged value is price times 5e-05, so a price of 20000 gives 1.0; id 1 logs under
        // the coin list and any other id under the VIP plan list, and fromProduct always uses id
        // 1.
        AnalyticsItem analyticsItem = new AnalyticsItem(title, 5e-05 * this.price);
        if (id == 1)
            RequestHelper.logSelectItem("Coin_001", "CoinList", "coin", analyticsItem);
        else
            RequestHelper.logSelectItem("Vip_001", "VipPlanList", "vip", analyticsItem);
    }
}
