/*
 * ApiError subtype whose only behaviour is forwarding code and message upward.
 */
package app.error;

public class ValidationError extends ApiError {

	public ValidationError(final int code, final String message) {
		super(code, message);
	}
}
