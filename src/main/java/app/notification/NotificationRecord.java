/*
 * Immutable metadata for one notification, mapped to JSON keys through Gson's SerializedName and
 * read through getters. NotificationWrapper uses userId, userName and thumbnailUrl to build its
 * label and avatar arguments. It uses itemId and notId to identify rows.
 */
package app.notification;

import com.google.gson.annotations.SerializedName;

import app.time.SyncDate;

public class NotificationRecord {
    /**
     * This is boxed and may be null. NotificationWrapper.buildDisplayText treats null, or any
     * value of 0 or less, as having no user.
     */
    @SerializedName("u_id")
    private final Integer userId;

    @SerializedName("id")
    private final int itemId;

    @SerializedName("not_id")
    private final int notId;

    @SerializedName("un")
    private final String userName;

    @SerializedName("da")
    private final long date;

    @SerializedName("not_kind")
    private final int kind;

    /**
     * isSeen treats only 1 as seen, so 0, 2 or any other value counts as unseen.
     */
    @SerializedName("seen")
    private final int seen;

    @SerializedName("tmb_ul")
    private final String thumbnailUrl;

    public NotificationRecord(int notId, int id,long date, int kind, int seen, String thumbnailUrl,Integer userId,String userName) {
        this.notId = notId;
        this.itemId = id;
        this.date = date;
        this.kind = kind;
        this.seen = seen;
        this.thumbnailUrl = thumbnailUrl;
        this.userId = userId;
        this.userName = userName;
    }

    public long getDate() {
        return date;
    }

    public String getFormattedDate () {
        return SyncDate.format(date);
    }

    public int getItemId() {
        return itemId;
    }

    public int getNotId() {
        return notId;
    }

    public int getKind() {
        return kind;
    }

    public int getSeen() {
        return seen;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSeen () {
        return seen ==1;
    }

}
