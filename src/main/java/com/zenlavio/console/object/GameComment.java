/*
 * Represents one user comment on a game, decoded by Gson and shown through the ListItem interface.
 * That interface's getters map onto the comment's own fields under unrelated names: getUrl gives
 * the formatted date, getTitle the avatar's media URL, getSubtitle the user name, getCount the
 * votes, getPrice the user id and isOwned the hasReplies flag. The class is also Parcelable. It
 * writes nullable boxed fields behind a presence byte and the sticker as a JSON string.
 */
package com.zenlavio.console.object;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.zenlavio.console.helper.ObjectUtils;

import app.billing.model.StickerItem;

import app.util.CoreUtils;

import prefs.PreferenceHelper;

import ir.tapsell.plus.AppHelpers;

import app.model3.ItemHelper;
import app.model3.ListItem;

import app.time.SyncDate;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GameComment implements ListItem, Parcelable {
    public static final Creator<GameComment> CREATOR = new Creator<GameComment>() {
        @Override
        public GameComment createFromParcel(Parcel source) {
            return new GameComment(source);
        }

        @Override
        public GameComment[] newArray(int size) {
            return new GameComment[size];
        }
    };
    @SerializedName("ga_cm_id")
    private int commentId;
    @SerializedName("ga_id")
    private Integer gameId;
    @SerializedName("u_id")
    private Integer userId;
    @SerializedName("un")
    private String userName;
    @SerializedName("av_ul")
    private String avatarUrl;
    @SerializedName("cm_tx")
    private String text;
    @SerializedName("da")
    private Long date;
    @SerializedName("sc")
    private Float score;
    @SerializedName("vip_plan_id")
    private int vipPlanId;
    @SerializedName("pu")
    private int votes;
    @SerializedName("has_rm")
    private boolean hasReplies;
    @SerializedName("stkr")
    private StickerItem sticker;

    public GameComment() {

    }

    /**
     * Reads in the same order writeToParcel writes. Each nullable field is preceded by a byte: 0
     * for null, and anything else means a value follows.
     */
    public GameComment(Parcel in) {
        commentId = in.readInt();
        if (in.readByte() == 0) {
            this.gameId = null;
        } else {
            this.gameId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readInt();
        }
        this.userName = in.readString();
        avatarUrl = in.readString();
        text = in.readString();
        if (in.readByte() == 0) {
            this.date = null;
        } else {
            this.date = in.readLong();
        }

        if (in.readByte() == 0) {
            this.score = null;
        } else {
            this.score = in.readFloat();
        }
        vipPlanId = in.readInt();
        votes = in.readInt();
        hasReplies = in.readByte() != 0;
        // The sticker travels as its JSON, under the server's field names.
        sticker = new Gson().fromJson(in.readString(), StickerItem.class);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        return PreferenceHelper.isVipPlan(vipPlanId);
    }

    @Override
    public boolean isFavorite() {
        return ItemHelper.isValid(this);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getPrice() {
        // A missing user id yields 0 instead of throwing on unboxing.
        return ObjectUtils.firstNonNull(userId, 0);
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    public void setScore(Float score) {
        this.score = score;
    }


    public void setText(String text) {
        this.text = text;
    }

    @Override
    public SpannableString buildLabel(Context ctx) {
        return CoreUtils.boldMarkup(ctx, text, false);
    }

    /**
     * Returns the date as formatted by SyncDate; date is null when the JSON lacked it or its
     * parcel flag was 0.
     */
    @Override
    public String getUrl() {
        return SyncDate.format(date);
    }

    @Override
    public String getSubtitle() {
        return userName;
    }

    public String getText() {
        return text;
    }

    /**
     * A comment without a score has no stars: 0, what an untouched rating bar hands over and what
     * the rating form refuses.
     */
    @Override
    public float getRating() {
        return ObjectUtils.firstNonNull(score, 0f);
    }

    @Override
    public StickerItem getDetails() {
        return sticker;
    }

    @Override
    public int getId() {
        return commentId;
    }

    @Override
    public int getCount() {
        return votes;
    }

    @Override
    public String getTitle() {
        return AppHelpers.mediaUrl(avatarUrl);
    }

    /**
     * Returns hasReplies, which is read from the has_rm JSON field.
     */
    @Override
    public boolean isOwned() {
        return hasReplies;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout here is the parcel format. It is commentId, then gameId and userId behind flag
     * bytes, then the three strings, date and score behind flag bytes, vipPlanId, votes,
     * hasReplies as one byte, and finally the sticker JSON. A new field must go at the same place
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentId);
        if (gameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.gameId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userId);
        }
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(text);
        if (date == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.date);
        }
        if (score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.score);
        }
        dest.writeInt(vipPlanId);
        dest.writeInt(votes);
        dest.writeByte(this.hasReplies ? (byte) 1 : 0);
        // Gson writes a null sticker as the JSON literal null, which the Parcel constructor reads
        // back as null.
        dest.writeString(new Gson().toJson(sticker));
    }
}
