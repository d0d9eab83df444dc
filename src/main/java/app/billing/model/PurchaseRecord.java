package app.billing.model;

import com.google.gson.annotations.SerializedName;

/**
 * Adds the purchase code read from "pur_cd" to the BaseResponse fields.
 */
public class PurchaseRecord extends BaseResponse {

    @SerializedName("pur_cd")
    private String purchaseCode;

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public boolean hasCode() {
        return purchaseCode != null && !purchaseCode.isEmpty();
    }

    /**
     * Code 4, which the server answers for a purchase it doesn't take (ActionDispatcher shows
     * purchase_rejected).
     */
    public boolean isRejected() {
        return isResultCode4();
    }

    /**
     * A purchase the store hasn't settled yet (ActionDispatcher shows services_needed_title). The
     * first commit names this code only by meaning; 9 is this build's, apart from BaseResponse's.
     */
    public boolean isPending() {
        return isResultCode9();
    }
}
