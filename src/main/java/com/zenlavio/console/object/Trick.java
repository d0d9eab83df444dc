/*
 * Models one trick entry decoded from JSON: its counters, author, content and game references and
 * timestamps. It also holds client state for checking, trust and bookmarks, and acts as a
 * data-binding Observable and a Parcelable. Mutators that affect the UI compare the old and new
 * values and fire observableHelper with a property id only when something changes.
 * refreshVipStatus derives trusted from the signed-in account, then asks TextRequester for the
 * content text and hands this object to a TrickActionHandler. Text helpers use a Context to turn
 * pointUnit, counts and timestamps into display strings.
 */
package com.zenlavio.console.object;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.DiffUtil;

import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ListItemDiffCallback;
import com.zenlavio.console.helper.ObjectUtils;

import app.ads.AdEntry;

import app.auth.ConsoleAccountManager;

import app.dispatch.TextRequester;

import app.core.error.NullContextException;

import ir.tapsell.plus.AppHelpers;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.billing.model.BaseResponse;
import app.billing.model.TrickActionHandler;

import text.TextEllipsizer;

import app.time.SyncDate;

import app.model3.Checkable;
import app.model3.Identifiable;

public class Trick extends BaseResponse implements Parcelable, Observable, Identifiable, Checkable {


    @SerializedName("tr_id")
    private int trickId;
    @SerializedName("tr_n")
    private String trickName;
    @SerializedName("pu")
    private int pointUnit;
    @SerializedName("da")
    private long createdAt;
    @SerializedName("da_modf")
    private long modifiedAt;
    @SerializedName("lik")
    private int likeCount;
    @SerializedName("di")
    private int dislikeCount;
    @SerializedName("cm_c")
    private int commentCount;
    @SerializedName("seen")
    private int seenCount;
    @SerializedName("un")
    private String username;
    @SerializedName("u_id")
    private int userId;
    @SerializedName("con_n")
    private String contentName;
    @SerializedName("con_id")
    private int contentId;
    @SerializedName("ga_n")
    private String gameName;
    @SerializedName("ga_id")
    private int gameId;
    @SerializedName("pga_id")
    private int parentGameId;
    @SerializedName("ga_tit_id")
    private int gameTitleId;
    @SerializedName("s_tx")
    private String summaryText;
    @SerializedName("bdg")
    private List<Integer> badgeIds;
    @SerializedName("tmb_ul")
    private String thumbnailUrl;
    @SerializedName("bkmrk")
    private boolean bookmarked;
    @SerializedName("seen_bfr")
    private boolean seenBefore;

    /**
     * Selection state for Checkable. It has no JSON key but is parcelled.
     */
    public boolean checked;
    /**
     * Only refreshVipStatus sets it. It has no JSON key but is parcelled, so a restored copy keeps
     * the last computed value.
     */
    public boolean trusted;

    public final PropertyChangeRegistry observableHelper = new PropertyChangeRegistry();

    public Trick() {}

    /**
     * Trusted means the account id equals userId and userId is not 0, so an entry with no author
     * id is never trusted. Listeners get property 105 only when the value flips. A
     * NullContextException from the lookup is reported and leaves trusted unchanged.
     */
    public void refreshVipStatus() {
        int userId = this.userId;
        try {
            boolean isTrusted = ObjectUtils.equalsSafe(ConsoleAccountManager.getInstance().getAccountId(null), userId) && userId != 0;
            if (!ObjectUtils.equalsSafe(this.trusted, isTrusted)) {
                this.trusted = isTrusted;
                this.observableHelper.notifyCallbacks(this, 105, null);
            }
        } catch (NullContextException e) {
            AppHelpers.report(e);
        }
        // Sits outside the try, so the text request runs whether or not the account lookup failed.
        TextRequester.requestText(this.contentId, new TrickActionHandler(this, 0));
    }

    public int getUserId() {
        return userId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    /**
     * pointUnit -1 and 0 share one label and 1 has another. Any other value gives an empty string.
     */
    public String getPointUnitLabel(Context context) {
        switch (pointUnit) {
            default:
                return "";
            case -1:
            case 0:
                return context.getString(2131820700);
            case 1:
                return context.getString(2131821100);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.observableHelper.remove(listener);
    }

    /**
     * Unlike getPointUnitLabel, -1 and 0 get separate strings here. 1 shows createdAt formatted by
     * SyncDate, and any other value gives an empty string.
     */
    public String getStatusText(Context context) {
        switch (pointUnit) {
            default:
                return "";
            case -1:
                return context.getString(2131821121);
            case 0:
                return context.getString(2131821018);
            case 1:
                return SyncDate.format(createdAt);
        }
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    @SuppressLint("DefaultLocale")
    public String getDislikeText(Context context) {
        // A count of zero gives a fixed string. Otherwise the count is followed by a label, so 3
        // becomes "3 " plus the label. String.format uses the default locale, which the
        // suppression accepts.
        return dislikeCount == 0 ? context.getString(2131820818) : String.format("%d %s", dislikeCount, context.getString(2131820753));
    }

    public int getGameId() {
        return gameId;
    }

    public int getGameTitleId() {
        return gameTitleId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getModifiedTimeText() {
        return SyncDate.format(modifiedAt);
    }

    public int getParentGameId() {
        return parentGameId;
    }

    public int getSeenCount() {
        return seenCount;
    }

    public String getThumbnailUrl() {
        return AppHelpers.mediaUrl(thumbnailUrl);
    }

    public String getSummaryText() {
        return summaryText;
    }

    public int getTrickId() {
        return trickId;
    }

    public String getTrickName() {
        return trickName;
    }

    public String getUsernameText(boolean showFull) {
        if (showFull)
            return username;

        // When showFull is false, TextEllipsizer shortens the name with the arguments 25 and true.
        return TextEllipsizer.ellipsize(username, 25, true);
    }

    public boolean isModified() {
        // A modifiedAt of 0 marks an entry that was never edited. getModifiedTimeText formats the
        // value whether or not it is 0.
        return this.modifiedAt != 0L;
    }

    public boolean hasSummary() {
        return !TextUtils.isEmpty(summaryText);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.observableHelper.add(listener);
    }


    public boolean hasBadgeValue101() {
        // A null badge list counts as having no badges. The literal is boxed to an Integer, so
        // contains compares by value.
        return badgeIds != null && badgeIds.contains(101);
    }

    /**
     * The new value always differs from the old one, so every call flips the flag and notifies
     * property 17.
     */
    public void toggleBookmarked() {
        boolean bookmarkedNew = !bookmarked;
        if (bookmarked != bookmarkedNew) {
            bookmarked = bookmarkedNew;
            this.observableHelper.notifyCallbacks(this, 17, null);
        }
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    /**
     * Compares timestamps in seconds against the clock. It returns true when createdAt is more
     * than 3000 s from now and the entry was not modified within the last 3000 s. Example: created
     * 4000 s ago and never modified gives true. Created 4000 s ago but modified 100 s ago gives
     * false, and created 100 s ago gives false.
     */
    public boolean isRecent() {
        boolean isOld = Math.abs(System.currentTimeMillis() / 1000L - createdAt) > 3000;
        boolean isModif = modifiedAt != 0L && Math.abs(System.currentTimeMillis() / 1000L - modifiedAt) <= 3000;

        return isOld && !isModif;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Plain setter that notifies no listener, unlike setContentName.
     */
    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Trick && (ItemIdUtils.isSameItem(this, obj));
    }

    /**
     * Stores the value only when ObjectUtils.equalsSafe reports a difference. Listeners hear
     * property 30 only when shouldNotify is also true, so a silent call still updates the field.
     */
    public void setContentName(String contentName, boolean shouldNotify) {
        if (!ObjectUtils.equalsSafe(this.contentName, contentName)) {
            this.contentName = contentName;
            if (shouldNotify) {
                this.observableHelper.notifyCallbacks(this, 30, null);
            }
        }
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public int getId() {
        return this.trickId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Notifies property 134 only when the value actually changes.
     */
    public void setSeenBefore(boolean seenBefore) {
        if (this.seenBefore != seenBefore) {
            this.seenBefore = seenBefore;
            this.observableHelper.notifyCallbacks(this, 134, null);
        }
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPointUnit() {
        return this.pointUnit;
    }

    /**
     * Uses notifyChange rather than notifyCallbacks, and fires property 22 only when the state
     * changes.
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            this.observableHelper.notifyChange(this, 22);
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    public String getUsername() {
        return username;
    }

    public boolean isTrusted() {
        return this.trusted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format that Trick(Parcel) reads back, so adding, removing or moving a
     * field means changing both. Nothing from BaseResponse is written. The booleans go as single
     * bytes and badgeIds as a generic list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trickId);
        dest.writeString(trickName);
        dest.writeInt(dislikeCount);
        dest.writeString(summaryText);
        dest.writeInt(likeCount);
        dest.writeInt(seenCount);
        dest.writeInt(commentCount);
        dest.writeString(username);
        dest.writeLong(createdAt);
        dest.writeLong(modifiedAt);
        dest.writeInt(userId);
        dest.writeString(contentName);
        dest.writeInt(contentId);
        dest.writeString(gameName);
        dest.writeInt(gameId);
        dest.writeInt(parentGameId);
        dest.writeInt(gameTitleId);
        dest.writeString(thumbnailUrl);
        dest.writeInt(pointUnit);
        dest.writeByte((byte) (bookmarked ? 1 : 0));
        dest.writeByte((byte) (seenBefore ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (trusted ? 1 : 0));
        dest.writeList(badgeIds);
    }

    /**
     * Builds an entry with only its id; every other field keeps its default of 0, null or false.
     */
    public Trick(int trickId) {
        this.trickId = trickId;
    }

    public Trick(Parcel in) {
        trickId = in.readInt();
        trickName = in.readString();
        dislikeCount = in.readInt();
        summaryText = in.readString();
        likeCount = in.readInt();
        seenCount = in.readInt();
        commentCount = in.readInt();
        username = in.readString();
        createdAt = in.readLong();
        modifiedAt = in.readLong();
        userId = in.readInt();
        contentName = in.readString();
        contentId = in.readInt();
        gameName = in.readString();
        gameId = in.readInt();
        parentGameId = in.readInt();
        gameTitleId = in.readInt();
        thumbnailUrl = in.readString();
        pointUnit = in.readInt();
        bookmarked = in.readByte() != 0;
        seenBefore = in.readByte() != 0;
        checked = in.readByte() != 0;
        trusted = in.readByte() != 0;
        // Reads back the list that writeList wrote, resolving its elements with the Integer class
        // loader.
        badgeIds = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Trick> CREATOR = new Parcelable.Creator<Trick>() {
        @Override
        public Trick createFromParcel(Parcel source) {
            return new Trick(source);
        }

        @Override
        public Trick[] newArray(int size) {
            return new Trick[size];
        }
    };

    /**
     * DiffUtil callback for lists of tricks wrapped in AdEntry, built from ListItemDiffCallback
     * with a null argument through a raw-type cast.
     */
    public static final DiffUtil.ItemCallback<AdEntry<Trick>> parcelCreatorHelper = (DiffUtil.ItemCallback<AdEntry<Trick>>) (DiffUtil.ItemCallback) new ListItemDiffCallback(null);

}
