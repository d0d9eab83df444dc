/*
 * Represents one comment on a trick, decoded from JSON, and exposes it through the generic
 * ListItem interface so shared list code can show it. Each interface method reads a single comment
 * field: the avatar, username, formatted time, point unit, vip plan, removal flag, user id or the
 * link to the parent comment. Three methods return constants or delegate elsewhere. It travels as
 * a Parcelable, with the optional sticker carried as a JSON string.
 */
package com.zenlavio.console.object;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.zenlavio.console.helper.ItemIdUtils;

import ir.tapsell.plus.AppHelpers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.billing.model.StickerItem;

import prefs.PreferenceHelper;

import app.time.SyncDate;

import app.util.CoreUtils;

import app.model3.ItemHelper;
import app.model3.ListItem;

public class TrickComment implements Parcelable, ListItem {

    @SerializedName("stkr")
    private StickerItem sticker;
    @SerializedName("uft_id")
    private final int commentId;
    @SerializedName("puft_id")
    private final int parentCommentId;
    @SerializedName("u_id")
    private int userId;
    @SerializedName("un")
    private final String username;
    @SerializedName("av_ul")
    private final String avatarUrl;
    @SerializedName("lik")
    private final int likeCount;
    @SerializedName("cm_tx")
    private final String text;
    @SerializedName("da")
    private final long timestamp;
    @SerializedName("vip_plan_id")
    private final int vipPlanId;
    @SerializedName("pu")
    private final int pointUnit;
    @SerializedName("has_rm")
    private final int removalFlag;

    /**
     * Client-side state with no JSON key. It is parcelled as a byte, and isPremium returns it.
     */
    public boolean expanded;

    /**
     * The read order matches writeToParcel. The sticker travels as its JSON.
     */
    public TrickComment(Parcel in) {
        commentId = in.readInt();
        parentCommentId = in.readInt();
        userId = in.readInt();
        username = in.readString();
        avatarUrl = in.readString();
        likeCount = in.readInt();
        text = in.readString();
        timestamp = in.readLong();
        vipPlanId = in.readInt();
        pointUnit = in.readInt();
        removalFlag = in.readInt();
        expanded = in.readByte() != 0;
        // Gson writes a missing sticker as the JSON text "null", which decodes back to null, so an
        // absent sticker survives the round trip.
        sticker = new Gson().fromJson(in.readString(), StickerItem.class);
    }

    @Override
    public boolean isExpanded() {
        // Answers from vipPlanId through PreferenceHelper, not from the expanded field.
        return PreferenceHelper.isVipPlan(vipPlanId);
    }

    @Override
    public int getPrice() {
        // This interface slot carries the author's user id.
        return userId;
    }

    public int getParentCommentId() {
        return parentCommentId;
    }

    @Override
    public SpannableString buildLabel(Context context) {
        // Passes the raw comment text to CoreUtils.boldMarkup with its flag set to false.
        return CoreUtils.boldMarkup(context, text, false);
    }

    public String getText() {
        return text;
    }

    @Override
    public StickerItem getDetails() {
        return sticker;
    }

    @Override
    public boolean isOwned() {
        // True only when removalFlag is exactly 1; 0 or any other value gives false.
        return removalFlag == 1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrickComment && ItemIdUtils.isSameItem(this, o);
    }

    @Override
    public int getId() {
        return commentId;
    }

    @Override
    public boolean isActive() {
        // False when the comment's own id equals its parent id, and true otherwise.
        return commentId != parentCommentId;
    }

    @Override
    public String getTitle() {
        // Returns the avatar URL through AppHelpers.mediaUrl.
        return AppHelpers.mediaUrl(avatarUrl);
    }

    @Override
    public int getCount() {
        // Returns pointUnit through the count slot.
        return pointUnit;
    }

    public int getCommentId() {
        return commentId;
    }

    @Override
    public String getSubtitle() {
        return username;
    }

    @Override
    public String getUrl() {
        // The url slot carries the comment time formatted by SyncDate.
        return SyncDate.format(timestamp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentId);
        dest.writeInt(parentCommentId);
        dest.writeInt(userId);
        dest.writeString(username);
        dest.writeString(avatarUrl);
        dest.writeInt(likeCount);
        dest.writeString(text);
        dest.writeLong(timestamp);
        dest.writeInt(vipPlanId);
        dest.writeInt(pointUnit);
        dest.writeInt(removalFlag);
        dest.writeByte((byte) (expanded ? 1 : 0));
        // The sticker goes last, as a JSON string after the expanded byte, matching the read order
        // in the parcel constructor.
        dest.writeString(new Gson().toJson(sticker));
    }

    public static final Creator<TrickComment> CREATOR = new Creator<TrickComment>() {
        @Override
        public TrickComment createFromParcel(Parcel in) {
            return new TrickComment(in);
        }

        @Override
        public TrickComment[] newArray(int size) {
            return new TrickComment[size];
        }
    };


    @Override
    public boolean isPremium() {
        // Returns the client-side expanded field, not the vip plan that isExpanded reads.
        return expanded;
    }

    @Override
    public boolean isFavorite() {
        // Delegates to ItemHelper.isValid with this item.
        return ItemHelper.isValid(this);
    }

    @Override
    public boolean isLocked() {
        // Returns true for every comment.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getRating() {
        // Returns the same constant for every comment; no field takes part.
        return -2.1474836E09F;
    }

}
