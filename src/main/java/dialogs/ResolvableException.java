package dialogs;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

public class ResolvableException extends Exception
{
	public ResolvableException(int resultCode, @RecentlyNonNull String message, @RecentlyNonNull Intent pendingIntentPublic) {
		// Only the message is kept. resultCode and the intent are not stored.
		super(message);
	}
}
