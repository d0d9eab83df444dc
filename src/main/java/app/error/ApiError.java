/*
 * Abstract base for API failures, holding a numeric code and message text.
 */
package app.error;

public abstract class ApiError {

	public       String message;
	public       int    code;

	public ApiError(final int code, final String message) {
		this.code = code;
		this.message = message;
	}
}
