/*
 * Parses one product's JSON once, in the constructor, into final fields; itemType is kept as
 * passed rather than read from the JSON.
 */
package app.billing.store;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product's details as the store's billing service reports them (DETAILS_LIST entry).
 */
public class ServerRequestWithPhone {
    public final String itemType;
    public final String sku;
    public final String type;
    public final String price;
    public final String title;

    public ServerRequestWithPhone(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        JSONObject o = new JSONObject(jsonSkuDetails);
        // optString yields an empty string for a missing key, so only malformed JSON throws.
        this.sku = o.optString("productId");
        this.type = o.optString("type");
        this.price = o.optString("price");
        this.title = o.optString("title");
    }
}
