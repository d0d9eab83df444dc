/*
 * Holds one console record decoded by Gson under its serialized names and carries it between
 * Android components as a Parcelable. The parcel holds only id, name and thumbnail, in that order.
 * orderIndex is not parcelled, so an instance rebuilt from a parcel has orderIndex 0.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import ir.tapsell.plus.AppHelpers;

import app.model3.Identifiable;

import com.google.gson.annotations.SerializedName;

public class Console implements Identifiable, Parcelable {
    /**
     * Android uses this to rebuild instances; each call reads through the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<Console> CREATOR = new Parcelable.Creator<Console>() {
        @Override
        public Console createFromParcel(Parcel source) {
            return new Console(source);
        }

        @Override
        public Console[] newArray(int size) {
            return new Console[size];
        }
    };

    @SerializedName("con_id")
    private int consoleId;

    @SerializedName("tmb_ul")
    private String thumbnailUrl;

    @SerializedName("con_n")
    private String name;

    @SerializedName("ord_idx")
    private int orderIndex;

    public Console() {
    }


    public Console(int consoleId, String name, String thumbnailUrl, int orderIndex) {
        this.consoleId = consoleId;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.orderIndex = orderIndex;
    }

    /**
     * Must read in exactly the order writeToParcel writes; a new parcelled field has to go at the
     * same position in both methods.
     */
    public Console(Parcel in) {
        consoleId = in.readInt();
        name = in.readString();
        thumbnailUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(consoleId);
        dest.writeString(name);
        dest.writeString(thumbnailUrl);
    }

    /**
     * The Identifiable id is the console id, so getId and getConsoleId always agree.
     */
    @Override
    public int getId() {
        return consoleId;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public int getConsoleId() {
        return consoleId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * getThumbnailUrl returns the raw stored value. This getter passes it through AppHelpers.mediaUrl first.
     */
    public String getDecodedThumbnailUrl(){return AppHelpers.mediaUrl(thumbnailUrl);}

    public String getName() {
        return name;
    }
}
