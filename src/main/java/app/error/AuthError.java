/*
 * ApiError subtype whose constructor passes code and message unchanged to the base.
 */
package app.error;

public class AuthError extends ApiError {

	public AuthError(final int code, final String message) {
		super(code, message);
	}
}
