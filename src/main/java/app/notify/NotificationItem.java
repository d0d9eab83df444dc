/*
 * Immutable data for one notification: time is in seconds, image is handed to the image loader,
 * and id both posts and sorts it.
 */
package app.notify;

import com.zenlavio.console.notification.NotificationIntentObj;

public class NotificationItem {
    public final String title;
    public final String body;
    public final long time;
    public final Object image;
    public final int id;
    public final NotificationIntentObj intentData;

    public NotificationItem(String title, String body, Long stampedAt, Object image, int id, NotificationIntentObj intentData) {
        this.title = title;
        this.body = body;
        // stampedAt is unboxed here, so a null throws.
        this.time = stampedAt;
        this.image = image;
        this.id = id;

        this.intentData = intentData;
    }

}
