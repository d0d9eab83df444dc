/*
 * Shared timestamp format for auth log lines: day-of-year, then hours, minutes and seconds.
 */
package app.authlog;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public class DebugLogFormats {
    	@SuppressLint("SimpleDateFormat")
    	public final static SimpleDateFormat dateFormat = new SimpleDateFormat("DD-HHmmss");
}
