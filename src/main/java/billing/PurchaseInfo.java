package billing;

/**
 * The outcome of one billing operation: the service's response code and its description.
 */
public class PurchaseInfo {
    public final int response;
    public final String message;

    public PurchaseInfo(int response, String message) {
        this.response = response;
        this.message = message == null || message.trim().length() == 0
                ? BillingHelper.getResponseDesc(response)
                : message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }
}
