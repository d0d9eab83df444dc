package reporting;

import net.ellazo.ApiResource;

import app.billing.model.BaseResponse;
import text.TextEllipsizer;

/**
 * Tells the user that the server refused a request, with the server's own message when it sent
 * one (see TextEllipsizer.showError).
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** A response whose result code refuses the action: its message is shown. */
    public static void reportError(ApiResource resource) {
        if (resource != null && resource.data instanceof BaseResponse) {
            TextEllipsizer.showError((BaseResponse) resource.data);
        }
    }

    /**
     * Any emission that is not a success: only a received response with a refusing result code is
     * shown; a request still loading, or one that failed without a response, shows nothing here.
     */
    public static void reportFailure(ApiResource resource) {
        if (resource != null && resource.data instanceof BaseResponse
                && !((BaseResponse) resource.data).isResultCodeDefault()) {
            TextEllipsizer.showError((BaseResponse) resource.data);
        }
    }
}
