/*
 * Models a ringtone decoded from JSON, plus client-side state that has no JSON key: a cached
 * display name, a downloaded flag and a list position. It acts as a data-binding Observable and a
 * Parcelable. Listeners register through observableHelper, but nothing in this class fires them.
 * All eight fields, the client state included, go through the parcel in one fixed order shared by
 * writeToParcel and the parcel constructor.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.DiffUtil;

import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;

import ir.tapsell.plus.AppHelpers;

import com.google.gson.annotations.SerializedName;

import app.model3.Identifiable;

public class Ringtone implements Parcelable, Identifiable, Observable {

    @SerializedName("rt_id")
    private int ringtoneId;
    @SerializedName("pga_id")
    private int parentGroupId;
    @SerializedName("ga_tit_id")
    private int titleId;
    @SerializedName("ga_n")
    private String name;
    @SerializedName("au_ul")
    private String audioUrl;

    /**
     * Cached result of getDisplayName. It is public and parcelled, so once set it takes the place
     * of the name derived from the URL.
     */
    public String displayName;

    public final PropertyChangeRegistry observableHelper = new PropertyChangeRegistry();

    /**
     * Has no JSON key, so callers set it, and it is carried through the parcel.
     */
    public int position;

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        observableHelper.remove(listener);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        observableHelper.add(listener);
    }

    public String getAudioUrl() {
        return AppHelpers.mediaUrl(audioUrl);
    }

    /**
     * On the first call it derives the name from the last path segment of the raw audioUrl and
     * caches it. Example: "a/b/my__ring_tone.mp3" gives the segment "my__ring_tone.mp3", which
     * splits into "my__ring_tone" and "mp3". All pieces but the last are joined into
     * "my__ring_tone", and each run of underscores becomes one space: "my ring tone". Inner dots
     * are dropped, so "a.b.mp3" yields "ab", and a segment with no dot yields "". audioUrl must be
     * non-null while displayName is unset.
     */
    public String getDisplayName() {
        if (this.displayName == null) {
            String[] url = this.audioUrl.split("/");
            String[] fileName = url[url.length - 1].split("\\.");
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < fileName.length - 1; i++) {
                nameBuilder.append(fileName[i]);
            }
            this.displayName = nameBuilder.toString().replaceAll("_+", " ");
        }
        return this.displayName;
    }

    public int getRingtoneId() {
        return ringtoneId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Ringtone && (ItemIdUtils.isSameItem(this, obj));
    }

    @Override
    public int getId() {
        return this.ringtoneId;
    }

    /**
     * Client-side flag with no JSON key. It is written to the parcel as one byte, 1 for true and 0
     * for false.
     */
    public boolean downloaded;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ringtoneId);
        dest.writeInt(parentGroupId);
        dest.writeInt(titleId);
        dest.writeString(name);
        dest.writeString(audioUrl);
        dest.writeString(displayName);
        dest.writeByte((byte) (downloaded ? 1 : 0));
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor; every field keeps its default (0, null or false) until it is set.
     */
    public Ringtone() {

    }

    public Ringtone(Parcel in) {
        ringtoneId = in.readInt();
        parentGroupId = in.readInt();
        titleId = in.readInt();
        name = in.readString();
        audioUrl = in.readString();
        displayName = in.readString();
        downloaded = in.readByte() != 0;
        position = in.readInt();
    }

    public static final Parcelable.Creator<Ringtone> CREATOR = new Parcelable.Creator<Ringtone>() {
        @Override
        public Ringtone createFromParcel(Parcel source) {
            return new Ringtone(source);
        }

        @Override
        public Ringtone[] newArray(int size) {
            return new Ringtone[size];
        }
    };

    /**
     * DiffUtil callback for Ringtone lists, built from ItemDiffCallback with a null argument
     * through a raw-type cast.
     */
    public static final DiffUtil.ItemCallback<Ringtone> parcelCreatorHelper = (DiffUtil.ItemCallback<Ringtone>) (DiffUtil.ItemCallback) new ItemDiffCallback(null);
}
