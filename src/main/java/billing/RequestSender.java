package billing;

import app.billing.model.PurchaseResponse;
import app.deeplink.DeepLinkHandler;
import app.dispatch.MultiCallback;
import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;

/**
 * The billing controller's end of the helper's callbacks. kind tells the operation it was made
 * for: 0 setting up, 2 a purchase flow, 3 consuming, 4 the server's answer to a consumed
 * purchase. controller is read to see whether the controller still holds its helper (it drops it
 * when the activity is destroyed).
 */
public class RequestSender implements BillingHelper.PurchaseListener, BillingHelper.PurchaseConsumer,
        BillingHelper.PurchaseHandler, RetryingRequest.ResultCallback<PurchaseResponse> {
    public final BillingController controller;
    public final int kind;

    public RequestSender(BillingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** Kind 4: the verified purchase goes to the controller's listener, as every purchase answer. */
    @Override
    public void onResult(ApiResource<PurchaseResponse> resource) {
        new MultiCallback((DeepLinkHandler.CongratulationCallback) controller.listener).onResult(resource);
    }
}
