package billing;

/**
 * The billing controller's end of the helper's callbacks. kind tells the operation it was made
 * for: 0 setting up, 2 a purchase flow, 3 consuming. controller is read to see whether the
 * controller still holds its helper (it drops it when the activity is destroyed).
 */
public class RequestSender implements BillingHelper.PurchaseListener {
    public final BillingController controller;
    public final int kind;

    public RequestSender(BillingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
