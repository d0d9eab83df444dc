/*
 * Checked exception that carries a PurchaseResult built from a response code and message; the same
 * message becomes the exception message, and an optional cause can be chained.
 */
package app.billing.store;

import app.billing.model.PurchaseResult;

public class InventoryException extends Exception {
    public PurchaseResult error;

    public InventoryException(int response, String message) {
        this(new PurchaseResult(response, message, 2), null);
    }

    public InventoryException(int response, String message, Exception e) {
        this(new PurchaseResult(response, message, 2), e);
    }

    private InventoryException(PurchaseResult result, Exception cause) {
        super(result.message, cause);
        this.error = result;
    }
}
