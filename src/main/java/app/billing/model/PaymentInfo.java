/*
 * Payment details returned by the server: bank, card number and holder name as strings, plus an
 * integer card key. The getters return them unchanged, and cardKey reads 0 when its key is absent.
 */
package app.billing.model;

public class PaymentInfo extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "bank")
    private String bank;

    @com.google.gson.annotations.SerializedName(value = "cred_cart")
    private String cardNumber;

    @com.google.gson.annotations.SerializedName(value = "cred_cart_k")
    private int cardKey;

    @com.google.gson.annotations.SerializedName(value = "real_nm")
    private String realName;

    public String getBank() {
        return bank;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardKey() {
        return cardKey;
    }

    public String getRealName() {
        return realName;
    }
}
