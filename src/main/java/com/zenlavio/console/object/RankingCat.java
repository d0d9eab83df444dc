/*
 * Holds one ranking category decoded from JSON, with the keys mapped by @SerializedName, and lets
 * it travel as a Parcelable and be compared in lists. Only Gson or the parcel constructor sets the
 * fields. The parcel constructor reads them in the order writeToParcel writes: id, name,
 * thumbnail, content name. getId exposes catId for the ItemIdUtils comparison that equals uses.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;

import ir.tapsell.plus.AppHelpers;

import com.google.gson.annotations.SerializedName;

import app.model3.Identifiable;

public class RankingCat implements Parcelable, Identifiable {

    public static final Parcelable.Creator<RankingCat> CREATOR = new Parcelable.Creator() {
        @Override
        public RankingCat createFromParcel(Parcel parcel) {
            return new RankingCat(parcel);
        }

        @Override
        public RankingCat[] newArray(int size) {
            return new RankingCat[size];
        }
    };

    /**
     * DiffUtil callback for RankingCat lists. It is built from ItemDiffCallback with a null
     * argument and narrowed through a raw-type cast, so the compiler does not check its element
     * type.
     */
    public static final DiffUtil.ItemCallback<RankingCat> parcelCreatorHelper = (DiffUtil.ItemCallback<RankingCat>) (DiffUtil.ItemCallback) new ItemDiffCallback(null);

    @SerializedName("cat_id")
    private final int catId;
    @SerializedName("cat_n")
    private final String catName;
    @SerializedName("tmb_ul")
    private final String thumbnailUrl;
    @SerializedName("con_n")
    private final String contentName;

    /**
     * The field order must match writeToParcel, so a new field has to go into the same position in
     * both.
     */
    public RankingCat(Parcel parcel) {
        catId = parcel.readInt();
        catName = parcel.readString();
        thumbnailUrl = parcel.readString();
        contentName = parcel.readString();
    }

    public String getContentName() {
        return contentName;
    }

    public String getThumbnailUrl() {
        // The stored value stays raw and passes through AppHelpers.mediaUrl on each read.
        // writeToParcel copies the raw field, so a parcel round trip does not apply mediaUrl
        // twice.
        return AppHelpers.mediaUrl(thumbnailUrl);
    }

    public int getCatId() {
        return catId;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test rejects null and other types before ItemIdUtils.isSameItem sees the
        // object.
        return obj instanceof RankingCat && (ItemIdUtils.isSameItem(this, obj));
    }

    @Override
    public int getId() {
        return this.catId;
    }

    public String getCatName() {
        return catName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(catId);
        parcel.writeString(catName);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(contentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
