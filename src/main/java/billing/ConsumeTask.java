package billing;

import android.os.Handler;
import android.os.RemoteException;

import com.zenlavio.console.activity.main.MainTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumes the purchases one by one on its own thread, then ends the helper's async operation
 * and hands the first purchase and result to single on the handler's thread (single may be
 * null). sender is the controller's end: each result is logged while it still holds its helper.
 */
public final class ConsumeTask implements Runnable {
    public final BillingHelper helper;
    public final List<PurchaseToConsume> purchases;
    public final BillingHelper.PurchaseCallback single;
    public final Handler handler;
    public final RequestSender sender;

    public ConsumeTask(BillingHelper helper, List<PurchaseToConsume> purchases, BillingHelper.PurchaseCallback single,
                       Handler handler, RequestSender sender) {
        this.helper = helper;
        this.purchases = purchases;
        this.single = single;
        this.handler = handler;
        this.sender = sender;
    }

    @Override
    public void run() {
        List<PurchaseInfo> results = new ArrayList<>();
        for (PurchaseToConsume purchase : purchases) {
            results.add(consume(purchase));
        }
        helper.flagEndAsync();
        if (!helper.disposed && single != null) {
            handler.post(new MainTask(single, purchases, results));
        }
        if (sender != null && sender.controller.helper != null) {
            for (PurchaseInfo result : results) {
                helper.logDebug("Consume finished: " + result.message);
            }
        }
    }

    /** Only in-app items are consumed, and only ones that carry a purchase token. */
    public PurchaseInfo consume(PurchaseToConsume purchase) {
        if (purchase == null) {
            return new PurchaseInfo(-1006, "No purchase to consume.");
        }
        if (!"inapp".equals(purchase.itemType)) {
            return new PurchaseInfo(-1010, "Items of type '" + purchase.itemType + "' can't be consumed.");
        }
        String token = purchase.token;
        if (token == null || token.isEmpty()) {
            helper.logError("Can't consume " + purchase.sku + ". No token.");
            return new PurchaseInfo(-1007, "PurchaseInfo is missing token for sku: " + purchase.sku);
        }
        try {
            helper.logDebug("Consuming sku: " + purchase.sku + ", token: " + token);
            int response = helper.service.consumePurchase(3, helper.context.getPackageName(), token);
            if (response != 0) {
                return new PurchaseInfo(response, "Error consuming sku " + purchase.sku);
            }
            return new PurchaseInfo(0, "Successful consume of sku " + purchase.sku);
        } catch (RemoteException e) {
            return new PurchaseInfo(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase.sku);
        }
    }
}
