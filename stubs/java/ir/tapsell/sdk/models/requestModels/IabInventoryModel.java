/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.requestModels), which no registry serves:
 * the in-app purchases the SDK uploads, with the user's extra info. The ad service is not rebuilt,
 * so the upload goes nowhere.
 */
package ir.tapsell.sdk.models.requestModels;

public class IabInventoryModel {
    public String userExtraInfo;
    public Object data;

    public void setUserExtraInfo(String userExtraInfo) {
        this.userExtraInfo = userExtraInfo;
    }

    /** The purchases to upload. */
    public void setData(Object data) {
        this.data = data;
    }
}
