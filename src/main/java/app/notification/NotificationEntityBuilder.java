/*
 * Builds a wrapper whose item is always a TextNotificationItem. The record gets userId 0 and an
 * empty user name, so NotificationWrapper.buildDisplayText returns its no-user string.
 */
package app.notification;

public class NotificationEntityBuilder extends NotificationEntity {
    public String text;
    public String link;
    public int priority;

    public NotificationWrapper build() {
        NotificationRecord record = new NotificationRecord(notId,itemId,date,kind,seen,thumbnailUrl,0,"");
        TextNotificationItem item = new TextNotificationItem(notId,text,link,priority);
        return new NotificationWrapper(record,item);
    }

}
