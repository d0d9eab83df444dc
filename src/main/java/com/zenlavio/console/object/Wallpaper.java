/*
 * Describes one wallpaper received as JSON, with its game, thumbnail and image paths, and lets it
 * travel between screens as a Parcelable. The Full getters resolve stored paths through
 * AppHelpers.mediaUrl. Identity rests on wallpaperId through Identifiable and ItemIdUtils, and
 * holderFactory supplies the diff callback for lists whose entries are wrapped in AdEntry.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import app.ads.AdEntry;

import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ListItemDiffCallback;
import com.google.gson.annotations.SerializedName;

import app.model3.Identifiable;

import ir.tapsell.plus.AppHelpers;

public class Wallpaper implements Parcelable, Identifiable {
    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
    /**
     * The raw cast lets a ListItemDiffCallback built with null serve as the typed callback; its
     * element type goes unchecked at compile time.
     */
    public static final DiffUtil.ItemCallback<AdEntry<Wallpaper>> holderFactory = (DiffUtil.ItemCallback) new ListItemDiffCallback(null);
    @SerializedName("wp_id")
    private int wallpaperId;
    @SerializedName("ga_n")
    private final String gameName;
    @SerializedName("pga_id")
    private final int parentGameId;
    @SerializedName("ga_tit_id")
    private final int gameTitleId;
    @SerializedName("tmb_ul")
    private final String thumbnailUrl;
    @SerializedName("im_ul")
    private final String imageUrl;
    @SerializedName("im_sz")
    private final int imageSize;
    /**
     * Reads in writeToParcel's order; as the only constructor, it assigns every final field.
     */
    public Wallpaper(Parcel in) {
        wallpaperId = in.readInt();
        gameName = in.readString();
        parentGameId = in.readInt();
        gameTitleId = in.readInt();
        thumbnailUrl = in.readString();
        imageUrl = in.readString();
        imageSize = in.readInt();
    }

    public int getGameTitleId() {
        return gameTitleId;
    }

    public String getThumbnailUrlFull() {
        return AppHelpers.mediaUrl(thumbnailUrl);
    }

    public int getWallpaperId() {
        return wallpaperId;
    }

    public boolean hasLargeImage() {
        // Only an im_sz of exactly 1 counts as large; 0, 2 or any other value gives false.
        return imageSize == 1;
    }

    public String getImageUrlFull() {
        return AppHelpers.mediaUrl(imageUrl);
    }

    public String getGameName() {
        return gameName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Wallpaper
                && ItemIdUtils.isSameItem(this, obj);
    }

    @Override
    public int getId() {
        return wallpaperId;
    }

    public int getParentGameId() {
        return parentGameId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor above.
        dest.writeInt(wallpaperId);
        dest.writeString(gameName);
        dest.writeInt(parentGameId);
        dest.writeInt(gameTitleId);
        dest.writeString(thumbnailUrl);
        dest.writeString(imageUrl);
        dest.writeInt(imageSize);
    }
}
