/*
 * Server response that adds a purchase code, read from pur_cd, to BaseResponse.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseRecord extends BaseResponse {

    @SerializedName("pur_cd")
    private String purchaseCode;

    public String getPurchaseCode() {
        return purchaseCode;
    }

    /**
     * False both when the code is missing and when it is empty.
     */
    public boolean hasCode() {
        return purchaseCode != null && !purchaseCode.isEmpty();
    }
}
