/*
 * BaseResponse adding an int verification status read from the verif key.
 */
package app.billing.model;

public class VerificationResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("verif")
    private int verificationStatus;

    public VerificationResponse() {
    }

    public int getVerificationStatus() {
        return this.verificationStatus;
    }
}
