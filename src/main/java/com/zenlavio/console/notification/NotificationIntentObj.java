/*
 * Immutable Parcelable that carries a notification type and optional game and title ids.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order.
 */
package com.zenlavio.console.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationIntentObj implements Parcelable {
    public static final Parcelable.Creator<NotificationIntentObj> CREATOR = new Parcelable.Creator<NotificationIntentObj>() {
        @Override
        public NotificationIntentObj createFromParcel(Parcel source) {
            return new NotificationIntentObj(source);
        }

        @Override
        public NotificationIntentObj[] newArray(int size) {
            return new NotificationIntentObj[size];
        }
    };
    public final int notificationType;
    /**
     * gameId and titleId are nullable; null means the notification has no such id.
     */
    public final Integer gameId;
    public final Integer titleId;

    public NotificationIntentObj(int notificationType, Integer gameId, Integer titleId) {
        this.notificationType = notificationType;
        this.gameId = gameId;
        this.titleId = titleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.notificationType);
        // Each nullable id is written as a presence byte and then, only when present, the int. For
        // example gameId=null and titleId=7 write: type, byte 0, byte 1, int 7.
        if (gameId == null) dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.gameId);
        }
        if (titleId == null) dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.titleId);
        }
    }

    private NotificationIntentObj(Parcel in) {
        this.notificationType = in.readInt();
        // The reads follow the exact write order. A presence byte of 0 skips the int, so the next
        // field's byte is read next.
        if (in.readByte() == 0) this.gameId = null;
        else this.gameId = in.readInt();
        if (in.readByte() == 0) this.titleId = null;
        else this.titleId = in.readInt();
    }
}
