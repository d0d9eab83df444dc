/*
 * Logging for the work package: a lazily created shared instance, a tag formatter that adds a
 * prefix and caps length, and a Logcat implementation that drops messages below its level.
 */
package app.work2;

import android.util.Log;

public abstract class Logger2 {
    /**
     * Can be assigned before the first getInstance call to use another logger; otherwise a Logcat
     * logger at DEBUG is created.
     */
    public static Logger2 sLogger = null;

    /**
     * Synchronized so concurrent first calls create only one logger.
     */
    public static synchronized Logger2 getInstance() {
        if (sLogger == null) {
            sLogger = new LogcatLogger(Log.DEBUG);
        }

        return sLogger;
    }

    /**
     * Prepends "WM-" to a given tag.
     *
     * @param tag The tag name.
     * @return The logging tag prepended with "WM-".
     */
    public static String formatTag(String tag) {
        String prefix = "WM-";
        int maxLength = 23;
        int prefixLength = prefix.length();
        int tagLength = tag.length();
        StringBuilder sbTag = new StringBuilder(maxLength);
        sbTag.append(prefix);
        // The prefix takes 3 of 23 characters, leaving 20 for the tag: "WorkerFactory" becomes
        // "WM-WorkerFactory", while a 25-character tag keeps its first 20. A tag of exactly 20
        // takes this branch with the same result as appending it whole; a null tag throws at
        // tag.length().
        if (tagLength >= maxLength - prefixLength) {
            sbTag.append(tag.substring(0, maxLength - prefixLength));
        } else {
            sbTag.append(tag);
        }
        return sbTag.toString();
    }

    public abstract void debug(String tag, String message, Throwable... throwable);

    public abstract void error(String tag, String message, Throwable... throwable);

    public abstract void info(String tag, String message, Throwable... throwable);

    public abstract void warning(String tag, String message, Throwable... throwable);

    public static class LogcatLogger extends Logger2 {
        /**
         * Lowest priority that gets written; at Log.DEBUG all four methods write, at Log.WARN only
         * warning and error do.
         */
        public int mLoggingLevel;

        public LogcatLogger(int loggingLevel) {
            mLoggingLevel = loggingLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.DEBUG) {
                // Only the first throwable is passed to Log; any further ones are ignored.
                if (throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.ERROR) {
                if (throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.INFO) {
                if (throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (mLoggingLevel <= Log.WARN) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
