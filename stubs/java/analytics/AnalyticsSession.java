/*
 * Stand-in for the Firebase analytics SDK's session, which no registry serves: prepare() starts a
 * session when none is running, so every logged event belongs to one.
 */
package analytics;

public final class AnalyticsSession {

    /** When the running session started (System.currentTimeMillis), 0 before the first. */
    public static long startedAt;

    private AnalyticsSession() {
    }

    public static synchronized void prepare() {
        if (startedAt == 0) {
            startedAt = System.currentTimeMillis();
        }
    }
}
