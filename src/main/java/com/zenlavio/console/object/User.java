/*
 * Holds a user profile that Gson fills from short JSON keys, with identity given by userId for
 * Identifiable and hashCode. Most getters return fields unchanged. The Full variants pass stored
 * paths through AppHelpers.mediaUrl, and the Text variants format counts with the default locale's
 * NumberFormat. Rank drives both an icon value and a label, and setRankIfUnset fills it only while
 * it is 0. Writing and reading a parcel share one fixed field order, and the Observable methods
 * are empty, so registered callbacks are never kept.
 */
package com.zenlavio.console.object;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Observable;

import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import app.model3.Identifiable;

import util.ResourceUtils;

import ir.tapsell.plus.AppHelpers;

import java.text.NumberFormat;
import java.util.List;

import app.billing.model.BaseResponse;
import app.billing.model.GameTitleLists;
import app.billing.model.SocialItem;

import prefs.PreferenceHelper;

import session.StateStore;

public class User extends BaseResponse implements Parcelable, Identifiable, Observable {
    @SerializedName("u_id")
    private int userId;
    @SerializedName("un")
    private String username;
    @SerializedName("eml")
    private String email;
    @SerializedName("phn_num")
    private String phoneNumber;
    @SerializedName("av_ul")
    private String avatarUrl;
    @SerializedName("av_l_ul")
    private String avatarLargeUrl;
    @SerializedName("sc")
    private int score;
    @SerializedName("di")
    private int diamonds;
    @SerializedName("mon_bl")
    private int moneyBalance;
    @SerializedName("tr_c")
    private int trickCount;
    @SerializedName("prof_clr")
    private String profileColor;
    @SerializedName("rnk")
    private int rank;
    @SerializedName("adInt")
    private int adInterval;
    @SerializedName("adInt2")
    private int adInterval2;
    @SerializedName("vip_plan_id")
    private int vipPlanId;
    @SerializedName("soc_lnk")
    private List<SocialItem> socialLinks;
    @SerializedName("fav_games")
    private GameTitleLists favoriteGames;
    @SerializedName("modal_ul")
    private String modalUrl;
    @SerializedName("eml_verif")
    private int emailVerified;
    @SerializedName("phn_num_verif")
    private int phoneVerified;
    public String extraData;
    public boolean flagged;
    public int extraCount;

    /**
     * Reads fields in exactly writeToParcel's order. socialLinks and favoriteGames are not in the
     * parcel, so both are null after a round trip.
     */
    public User(Parcel in) {
        userId = in.readInt();
        username = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        avatarUrl = in.readString();
        avatarLargeUrl = in.readString();
        score = in.readInt();
        diamonds = in.readInt();
        moneyBalance = in.readInt();
        trickCount = in.readInt();
        profileColor = in.readString();
        rank = in.readInt();
        adInterval = in.readInt();
        adInterval2 = in.readInt();
        vipPlanId = in.readInt();
        modalUrl = in.readString();
        emailVerified = in.readInt();
        phoneVerified = in.readInt();
        extraData = in.readString();
        // flagged travels as one byte, with any non-zero value read as true.
        flagged = in.readByte() != 0;
        extraCount = in.readInt();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    @Override
    public int getId() {
        return userId;
    }

    public String getAvatarLargeUrlFull() {
        return AppHelpers.mediaUrl(avatarLargeUrl);
    }

    public String getAvatarUrlFull() {
        return AppHelpers.mediaUrl(avatarUrl);
    }

    public String getModalUrlFull() {
        return AppHelpers.mediaUrl(modalUrl);
    }

    public List<SocialItem> getSocialLinks() {
        return socialLinks;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public int getAdInterval2() {
        return adInterval2;
    }
    public String getAvatarLargeUrl() {
        return avatarLargeUrl;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public String getDiamondsText() {
        // The default locale decides grouping, so 12345 may show as 12,345 or 12.345 depending on
        // the device.
        return NumberFormat.getNumberInstance().format(diamonds);
    }

    public String getEmail() {
        return email;
    }

    public GameTitleLists getFavoriteGames() {
        return favoriteGames;
    }

    public int getMoneyBalance() {
        return moneyBalance;
    }

    public String getMoneyBalanceText() {
        return NumberFormat.getNumberInstance().format(moneyBalance);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileColor() {
        return profileColor;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Ranks 1, 2 and 3 each get their own id. Every other value, including 0 and negatives, shares
     * the default one. The returned value comes from ResourceUtils.getColor on that id.
     */
    public int getRankIconRes(Context context) {
        int iconId;
        switch (rank) {
            case 1:
                iconId = 2131099790;
                break;
            case 2:
                iconId = 2131099791;
                break;
            case 3:
                iconId = 2131099792;
                break;
            default:
                iconId = 2131099793;
        }
        return ResourceUtils.getColor(context, iconId);
    }

    public String getRankText(Context context) {
        // Ranks 0 and -1 both get the fixed string resource instead of a number; any other value,
        // such as 5 or -2, is formatted as digits.
        if (ObjectUtils.containsEqual(rank, new Integer[]{0, -1})) {
            return context.getString(2131821298);
        } else {
            return NumberFormat.getNumberInstance().format(this.rank);
        }
    }

    public int getScore() {
        return score;
    }

    public String getScoreText() {
        return NumberFormat.getNumberInstance().format(score);
    }

    public int getTrickCount() {
        return trickCount;
    }

    public String getTrickCountText() {
        return NumberFormat.getNumberInstance().format(trickCount);
    }

    public String getUsername() {
        return username;
    }

    public boolean isVip() {
        // VIP status is judged by PreferenceHelper from the plan id alone.
        return PreferenceHelper.isVipPlan(vipPlanId);
    }

    public boolean isFlaggedUser() {
        return flagged;
    }

    /** Whether this is the signed-in user's own profile. */
    public boolean isOwnProfile() {
        // Checked against StateStore.currentUserId() on every call rather than stored on the
        // object.
        return userId == StateStore.currentUserId();
    }

    public int getVipPlanId() {
        return vipPlanId;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public int getPhoneVerified() {
        return phoneVerified;
    }

    // Setters

    public void setAvatarLargeUrl(String avatarLargeUrl) {
        this.avatarLargeUrl = avatarLargeUrl;
    }

    public void setRankIfUnset(int rank) {
        // Only 0 counts as unset. From rank 0, calls with 5 and then 7 leave 5. A rank of -1 is
        // never replaced, although getRankText treats -1 like 0.
        if (this.rank == 0) {
            this.rank = rank;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // ItemIdUtils.isSameItem decides equality, while hashCode uses userId directly.
        return obj instanceof User
                && ItemIdUtils.isSameItem(this, obj);
    }

    @Override
    public int hashCode() {
        return userId;
    }

    /**
     * Both callback methods ignore their argument, so data-binding observers are never told about
     * changes to a User.
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) { }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field; a new field has to be added
        // at the same position in both.
        dest.writeInt(userId);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(avatarUrl);
        dest.writeString(avatarLargeUrl);
        dest.writeInt(score);
        dest.writeInt(diamonds);
        dest.writeInt(moneyBalance);
        dest.writeInt(trickCount);
        dest.writeString(profileColor);
        dest.writeInt(rank);
        dest.writeInt(adInterval);
        dest.writeInt(adInterval2);
        dest.writeInt(vipPlanId);
        dest.writeString(modalUrl);
        dest.writeInt(emailVerified);
        dest.writeInt(phoneVerified);
        dest.writeString(extraData);
        dest.writeByte((byte) (this.flagged ? 1 : 0));
        dest.writeInt(extraCount);
    }
}
