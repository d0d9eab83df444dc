package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: its item type, the purchase data (JSON) with
 * the fields read from it, and the data's signature.
 */
public class PurchaseToConsume {
    public final String itemType;
    public final String originalJson;
    public final String signature;
    public final String orderId;
    public final String packageName;
    public final String sku;
    public final long purchaseTime;
    public final int purchaseState;
    public final String developerPayload;
    public final String token;

    public PurchaseToConsume(String itemType, String purchaseData, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = purchaseData;
        this.signature = signature;
        JSONObject json = new JSONObject(purchaseData);
        this.orderId = json.optString("orderId");
        this.packageName = json.optString("packageName");
        this.sku = json.optString("productId");
        this.purchaseTime = json.optLong("purchaseTime");
        this.purchaseState = json.optInt("purchaseState");
        this.developerPayload = json.optString("developerPayload");
        this.token = json.optString("token", json.optString("purchaseToken"));
    }
}
