package app.notify;

import com.zenlavio.console.notification.NotificationIntentObj;

import java.util.List;

/**
 * One batch of notifications that NotificationHelper posts: its items, and the summary notification
 * (id, group key, intent data and title) that groups them.
 */
public class NotificationGroup {
    public final int id;
    public final String groupKey;
    public final NotificationIntentObj intentData;
    public final String summary;
    public final List<NotificationItem> items;

    public NotificationGroup(int id, String groupKey, NotificationIntentObj intentData, String summary, List<NotificationItem> items) {
        this.id = id;
        this.groupKey = groupKey;
        this.intentData = intentData;
        this.summary = summary;
        this.items = items;
    }
}
