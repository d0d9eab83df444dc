/*
 * ApiError subtype that forwards its code and message straight to ApiError.
 */
package app.error;

public class NetworkError extends ApiError {

	public NetworkError(final int code, final String message) {
		super(code, message);
	}
}
