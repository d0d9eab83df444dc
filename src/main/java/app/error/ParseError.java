/*
 * ApiError subtype adding nothing beyond the base's code and message fields.
 */
package app.error;

public class ParseError extends ApiError {

	public ParseError(final int code, final String message) {
		super(code, message);
	}
}
