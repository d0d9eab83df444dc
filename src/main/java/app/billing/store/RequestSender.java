package app.billing.store;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned purchase as the store's billing service reports it (INAPP_PURCHASE_DATA_LIST entry),
 * with its signature.
 */
public class RequestSender {
    public final String itemType;
    public final String originalJson;
    public final String signature;
    public final String sku;
    public final String packageName;
    public final long purchaseTime;
    public final int purchaseState;
    public final String developerPayload;
    public final String token;

    public RequestSender(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        this.sku = o.optString("productId");
        this.packageName = o.optString("packageName");
        this.purchaseTime = o.optLong("purchaseTime");
        this.purchaseState = o.optInt("purchaseState");
        this.developerPayload = o.optString("developerPayload");
        this.token = o.optString("token", o.optString("purchaseToken"));
    }
}
