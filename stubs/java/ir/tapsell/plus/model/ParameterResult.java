/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the check of a
 * request's or show's parameters.
 */
package ir.tapsell.plus.model;

public class ParameterResult {

    private final String errorMessage;

    public ParameterResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
