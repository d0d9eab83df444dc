package dialogs;

import android.util.Log;

public final class LogHelper
{
	// capacity sizes the message buffer; the message is source followed by arg1.
	public static void logWarning(final int capacity, final String source, final int arg1, final String tag) {
		// With source "code=" and arg1 42 the log line is "code=42". Capacity only presizes the
		// buffer.
		Log.w(tag, new StringBuilder(capacity).append(source).append(arg1).toString());
	}
}
