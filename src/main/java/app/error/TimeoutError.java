/*
 * ApiError subtype that stores code and message through the base constructor.
 */
package app.error;

public class TimeoutError extends ApiError {

	public TimeoutError(final int code, final String message) {
		super(code, message);
	}
}
