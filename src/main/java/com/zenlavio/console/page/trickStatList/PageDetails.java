package com.zenlavio.console.page.trickStatList;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a trick statistics page (likes, visitors) shows and asks for: its message, the id handed to
 * its tasks, the analytics topic (prefix and name) and the server code of its list.
 */
public class PageDetails implements Parcelable {
    public final int messageId;
    public final int detailsId;
    public final String topicPrefix;
    public final String topicName;
    public final String trickCode;

    public PageDetails(int messageId, int detailsId, String topicPrefix, String topicName, String trickCode) {
        this.messageId = messageId;
        this.detailsId = detailsId;
        this.topicPrefix = topicPrefix;
        this.topicName = topicName;
        this.trickCode = trickCode;
    }

    protected PageDetails(Parcel in) {
        this(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeInt(detailsId);
        dest.writeString(topicPrefix);
        dest.writeString(topicName);
        dest.writeString(trickCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageDetails> CREATOR = new Creator<PageDetails>() {
        @Override
        public PageDetails createFromParcel(Parcel in) {
            return new PageDetails(in);
        }

        @Override
        public PageDetails[] newArray(int size) {
            return new PageDetails[size];
        }
    };
}
