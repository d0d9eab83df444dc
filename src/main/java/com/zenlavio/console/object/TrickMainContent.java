/*
 * Holds the body of one trick decoded from JSON: text items, content text, like state, an optional
 * dislike count, donation details, an alert, unrelated ad data and a sticker. prepareTextItems
 * passes each text item to TrickTextItem.prepareContent. needsPurchase combines the inherited
 * result code with dislikeCount. Only the text items, content text, like count, dislike count,
 * alert and donation details go into the parcel, so unrelatedData and sticker come back null.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AdItem;

import app.dispatch.UserStats;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.billing.model.AdListResponse;
import app.billing.model.BaseResponse;
import app.billing.model.StickerItem;

public class TrickMainContent extends BaseResponse implements Parcelable {

    @SerializedName("m_tx")
    private final List<TrickTextItem> textItems;
    @SerializedName("cm_tx")
    private final String contentText;
    @SerializedName("lik")
    private final int likeCount;
    @SerializedName("di")
    private final Integer dislikeCount;
    @SerializedName("donate_det")
    private DonateDetails donateDetails;
    @SerializedName("alrt")
    private String alert;
    @SerializedName("unrel_data")
    private AdListResponse unrelatedData;
    @SerializedName("stkr")
    private StickerItem sticker;

    /**
     * dislikeCount is nullable, so a flag byte comes before it. A 0 means null and no int follows;
     * a 1 means the int follows.
     */
    public TrickMainContent(Parcel in) {
        textItems = in.createTypedArrayList(TrickTextItem.CREATOR);
        contentText = in.readString();
        likeCount = in.readInt();
        if (in.readByte() == 0) {
            dislikeCount = null;
        } else {
            dislikeCount = in.readInt();
        }
        alert = in.readString();
        donateDetails = in.readParcelable(DonateDetails.class.getClassLoader());
    }

    /**
     * textItems must be non-null; an empty list does nothing.
     */
    public void prepareTextItems() {
        List<TrickTextItem> textItems = this.textItems;
        for (TrickTextItem textItem : textItems) {
            TrickTextItem.prepareContent(textItem);
        }
    }

    /**
     * Returns null, not an empty list, when no unrelated data came with the body.
     */
    public List<AdItem> getUnrelatedItems() {
        List<AdItem> unrelatedItems = null;
        if (this.unrelatedData != null)
            unrelatedItems = unrelatedData.getAds();

        return unrelatedItems;
    }

    public String getAlert() {
        return alert;
    }

    /** True when the body carries an alert text to show. */
    public boolean hasAlert() {
        return alert != null && !alert.isEmpty();
    }

    public String getContentText() {
        return contentText;
    }

    public DonateDetails getDonateDetails() {
        return donateDetails;
    }

    public List<TrickTextItem> getTextItems() {
        return textItems;
    }

    public boolean hasDonateDetails() {
        return donateDetails != null;
    }

    public boolean isLiked() {
        // Only a like count of exactly 1 counts as liked, so 0 or 2 gives false.
        return likeCount == 1;
    }

    /**
     * Sends property 116 with the count as text, and sends nothing when the count is null.
     */
    public void logDislikeCount() {
        if (dislikeCount != null) {
            UserStats.sendProperty(116, dislikeCount != null ? Integer.toString(dislikeCount) : null);
        }
    }

    public StickerItem getSticker() {
        return this.sticker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(textItems);
        dest.writeString(contentText);
        dest.writeInt(likeCount);
        // The flag byte lets the reader tell a null count from 0.
        if (dislikeCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dislikeCount);
        }
        dest.writeString(alert);
        // The last value written; the parcel constructor reads it last with the DonateDetails
        // class loader.
        dest.writeParcelable(donateDetails, flags);
    }

    public static final Parcelable.Creator<TrickMainContent> CREATOR = new Parcelable.Creator<TrickMainContent>() {
        @Override
        public TrickMainContent createFromParcel(Parcel in) {
            return new TrickMainContent(in);
        }

        @Override
        public TrickMainContent[] newArray(int size) {
            return new TrickMainContent[size];
        }
    };

    /**
     * A locked trick (code 4) that carries its price in diamonds must be bought first.
     */
    public boolean needsPurchase() {
        // Example: result code 4 with a dislikeCount of 50 gives true. A count of null or 0 gives
        // false, and so does any case where isResultCode4 is false.
        return isResultCode4() && dislikeCount != null && dislikeCount > 0;
    }
}
