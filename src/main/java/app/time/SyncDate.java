package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's clock as the app knows it: the last server time it was told (config, sync) is kept
 * as an offset from the device clock, and every "now" is the device clock plus that offset, in
 * epoch seconds. Dates from the server are epoch seconds too.
 */
public class SyncDate {

    private static long offsetSeconds;

    private static long deviceSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Records the server's current time; a later now() runs on from it. */
    public static void setSyncTime(long serverSeconds) {
        offsetSeconds = serverSeconds - deviceSeconds();
    }

    public static void save(long serverSeconds) {
        setSyncTime(serverSeconds);
    }

    /** A null time (a reply without one) keeps the known offset. */
    public static void setServerTime(Long serverSeconds) {
        if (serverSeconds != null) setSyncTime(serverSeconds);
    }

    public static long getSyncTime() {
        return deviceSeconds() + offsetSeconds;
    }

    public static long currentTimeSeconds() {
        return getSyncTime();
    }

    public static int now() {
        return (int) getSyncTime();
    }

    /** Date and time of an epoch-seconds value, e.g. "2024/03/05 14:07". */
    public static String format(long seconds) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date(seconds * 1000L));
    }

    /** The date alone, e.g. "2024/03/05". */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(seconds * 1000L));
    }
}
