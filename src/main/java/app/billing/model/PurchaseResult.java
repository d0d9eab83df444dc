package app.billing.model;

import app.billing.store.StoreHandler;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String).
 */
public class PurchaseResult
{
    /**
     * Selects how the message is formatted. The first constructor always leaves it 0.
     */
    public final int responseCode;
    public int code;
    public String message;

    /**
     * creates a new purchase result.
     *
     * @param message the result message.
     * @param result   the response code.
     */
    public PurchaseResult(String message, int result) {
        responseCode = 0;
        this.message = message;
        this.code = result;
    }

    public PurchaseResult(int code, String message, int qasr) {
        // responseCode takes qasr. Only 2 adds the store's description of the code.
        switch (responseCode = qasr) {
            default:
                this.code = code;
                this.message = message;
                break;
            case 2:
                this.code = code;
                this.message = message;
                // A blank message is replaced by the description. Otherwise the description is
                // appended, as "msg (response: desc)".
                if (this.message == null || message.trim().length() == 0) {
                    message = StoreHandler.getResponseDescription(code);
                } else {
                    message += " (response: " + StoreHandler.getResponseDescription(code) + ")";
                }
                this.code = code;
                this.message = message;
                break;

        }
    }


    @Override
    public String toString() {
        // Only responseCode 2 gets custom text. Others use Object.toString.
        switch (responseCode) {
            case 2:
                return "TapsellIabResult: " + message;
            default:
                return super.toString();
        }
    }
}
