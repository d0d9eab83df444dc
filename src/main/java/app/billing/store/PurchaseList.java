/*
 * Gson-serializable wrapper that holds purchase records under the key items.
 */
package app.billing.store;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PurchaseList {
    @SerializedName("items")
    public List<PurchaseRecord> items = new ArrayList<>();
}
