/*
 * Parses a SKU details JSON string, keeping the raw JSON and the productId.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public final String mJson;
    public final String mSku;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        // optString yields an empty string rather than throwing when productId is missing, while
        // malformed JSON throws JSONException from the constructor.
        mSku = o.optString("productId");
        o.optString("type");
        o.optString("price");
        o.optLong("price_amount_micros");
        o.optString("price_currency_code");
        o.optString("title");
        o.optString("description");
    }


    @Override
    public String toString() {
        return "Sku:" + mJson;
    }
}
