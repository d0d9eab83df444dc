/*
 * Carries a purchase's SKU, price, type and market figure from JSON and reports it to the
 * application's analytics as a purchase event.
 */
package app.billing.model;

import android.os.Bundle;
import android.os.Parcelable;

import com.zenlavio.console.MainApplication;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {

    @SerializedName("sku_id")
    private String skuId;

    @SerializedName("prc")
    private double price;

    @SerializedName("typ")
    private String type;

    @SerializedName("mrkt_stck")
    private double marketPrice;

    public double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void logPurchase() {
        // Scales the stored price, so 20000 becomes 1.0; this local shadows the field of the same
        // name.
        double price = getPrice() * 5e-05;
        double shipping = marketPrice;

        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putDouble("value", price);
        bundle.putDouble("shipping", shipping);
        // The copy is taken before items is added, so the single item holds currency, value and
        // shipping but not itself.
        bundle.putParcelableArray("items", new Parcelable[]{new Bundle(bundle)});

        MainApplication.analytics.logEvent("purchase", bundle);
    }
}
