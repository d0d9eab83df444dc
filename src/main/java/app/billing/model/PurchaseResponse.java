/*
 * BaseResponse for a purchase reply, carrying the purchase details, the updated user and a
 * congratulated flag.
 */
package app.billing.model;

import com.zenlavio.console.object.User;

public class PurchaseResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("purch_det")
    private PurchaseInfo purchaseDetails;
    @com.google.gson.annotations.SerializedName("ur")
    private User user;
    @com.google.gson.annotations.SerializedName("cngrtltn")
    private int congratulated;

    public String getPurchaseMessage() {
        // Returns null when purch_det was absent, and otherwise the type from PurchaseInfo.
        if (this.purchaseDetails == null) {
            return null;
        } else {
            return this.purchaseDetails.getType();
        }
    }

    public User getUser() {
        return this.user;
    }

    public boolean isCongratulated() {
        // Only the value 1 counts as true; 0, 2 or a missing key all read as false.
        return this.congratulated == 1;
    }

    public void acceptPurchase() {
        // Logs the purchase only when details exist and the result code is 12 or 0.
        if (this.purchaseDetails != null && this.isResultCodeDefault()) {
            this.purchaseDetails.logPurchase();
        }

    }
}
