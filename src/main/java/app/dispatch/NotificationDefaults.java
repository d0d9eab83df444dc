package app.dispatch;

/**
 * The counts a notification summary starts from before any are loaded: none of any level.
 */
public final class NotificationDefaults {
    public static final int TITLE = 0;
    public static final int TEXT = 0;
    public static final int CHANNEL = 0;

    private NotificationDefaults() {
    }
}
