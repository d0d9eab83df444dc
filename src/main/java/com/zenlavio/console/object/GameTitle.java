/*
 * Represents a selectable game title, decoded by Gson and shown through the DetailItem interface.
 * Its checked state can be watched by data-binding listeners through its PropertyChangeRegistry.
 * Identity rests on titleId: getId, getTitleId and hashCode all return it, and equals defers to
 * ItemIdUtils. It is Parcelable, with the nullable qualifier written behind a presence byte. The
 * registry is not parcelled, so a rebuilt instance starts with no listeners.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.DiffUtil;

import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ObjectUtils;

import ir.tapsell.plus.AppHelpers;

import app.model3.DetailItem;
import app.model3.Identifiable;

import com.google.gson.annotations.SerializedName;

public class GameTitle implements DetailItem, Identifiable, Parcelable {
    public static final Creator<GameTitle> CREATOR = new Creator<GameTitle>() {
        @Override
        public GameTitle createFromParcel(Parcel source) {
            return new GameTitle(source);
        }

        @Override
        public GameTitle[] newArray(int size) {
            return new GameTitle[size];
        }
    };

    public static final DiffUtil.ItemCallback<GameTitle> DIFF_CALLBACK = (DiffUtil.ItemCallback<GameTitle>) (DiffUtil.ItemCallback) new ItemDiffCallback(null);

    @SerializedName("ga_tit_id")
    private int titleId;
    @SerializedName("ga_n")
    private String name;
    @SerializedName("tmb_ul")
    private String thumbnailUrl;
    /**
     * Stored as an int to match the JSON; 1 means checked, and any other value reads as unchecked.
     */
    @SerializedName("chk")
    private int checked;
    @SerializedName("qualif")
    private Integer qualifier;
    public final PropertyChangeRegistry observers;

    public GameTitle() {
        observers = new PropertyChangeRegistry();
    }

    /**
     * Mirrors writeToParcel: titleId, name, thumbnailUrl and checked, then a flag byte where 0
     * means no qualifier.
     */
    public GameTitle(Parcel in) {
        observers = new PropertyChangeRegistry();
        titleId = in.readInt();
        name = in.readString();
        thumbnailUrl = in.readString();
        checked = in.readInt();
        if (in.readByte() == 0) {
            this.qualifier = null;
        } else {
            this.qualifier = in.readInt();
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.remove(callback);
    }

    @Override
    public String getDescription() {
        return name;
    }

    /**
     * getName returns the thumbnail's media URL; the title's name comes from getDescription.
     */
    @Override
    public String getName() {
        return AppHelpers.mediaUrl(thumbnailUrl);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.add(callback);
    }

    @Override
    public boolean isChecked() {
        return checked == 1;
    }

    /**
     * Always notifies listeners with id 22, even when the value is unchanged.
     */
    @Override
    public void setChecked(boolean isChecked) {
        checked = isChecked ? 1 : 0;
        observers.notifyCallbacks(this, 22, null);
    }

    /**
     * Performs the same update as setChecked, but with notify false the listeners are not told, so
     * bound views keep the old state until refreshed some other way.
     */
    public void setCheckedAndNotify(boolean isChecked, boolean notify) {
        checked = isChecked ? 1 : 0;
        if (notify) observers.notifyCallbacks(this, 22, null);
    }

    /**
     * A null qualifier counts as 0, so only an explicit 1 qualifies, and a value of 2 does not.
     */
    public boolean isQualified() {
        return ObjectUtils.firstNonNull(qualifier, 0) == 1;
    }

    @Override
    public int getId() {
        return titleId;
    }

    public int getTitleId(){return titleId;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GameTitle && ItemIdUtils.isSameItem(this, obj);
    }

    @Override
    public int hashCode() {
        return titleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleId);
        dest.writeString(name);
        dest.writeString(thumbnailUrl);
        dest.writeInt(checked);
        if (qualifier == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.qualifier);
        }
    }


}
