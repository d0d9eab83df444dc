/*
 * Checked exception whose constructor does not keep its argument.
 */
package dialogs;

public final class ErrorCodeException extends Exception
{
	public ErrorCodeException(final int connectionResult) {
	}
}
