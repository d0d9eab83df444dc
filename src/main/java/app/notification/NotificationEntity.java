/*
 * Mutable fields that both notification builders fill in and then copy into a NotificationRecord.
 */
package app.notification;

public abstract class NotificationEntity {
    public int itemId;

    public int notId;

    public long date;

    public int kind;

    public int seen;

    public String thumbnailUrl;

}
