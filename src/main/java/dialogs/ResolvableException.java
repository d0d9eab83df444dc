/*
 * Checked exception that keeps only its message; the code and intent are not stored.
 */
package dialogs;

import android.content.Intent;

import androidx.annotation.NonNull;

public class ResolvableException extends Exception
{
	public ResolvableException(int resultCode, @NonNull String message, @NonNull Intent pendingIntentPublic) {
		super(message);
	}
}
