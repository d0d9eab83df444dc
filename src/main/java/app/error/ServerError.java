/*
 * ApiError subtype; its constructor only hands code and message to the base.
 */
package app.error;

public class ServerError extends ApiError {

	public ServerError(final int code, final String message) {
		super(code, message);
	}
}
