package app.billing.store;

import billing.PurchaseToConsume;
import org.json.JSONException;

/**
 * One owned purchase as the store's billing service reports it (INAPP_PURCHASE_DATA_LIST entry),
 * with its signature: the store's name for billing.PurchaseToConsume.
 */
public class RequestSender extends PurchaseToConsume {

    public RequestSender(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        super(itemType, jsonPurchaseInfo, signature);
    }
}
