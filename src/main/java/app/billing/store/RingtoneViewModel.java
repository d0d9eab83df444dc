package app.billing.store;

import java.util.HashMap;
import java.util.Map;

/**
 * One store's inventory: owned purchases and product details, both keyed by sku.
 */
public class RingtoneViewModel {
    public final Map<String, RequestSender> purchases = new HashMap<>();
    public final Map<String, ServerRequestWithPhone> skuDetails = new HashMap<>();
}
