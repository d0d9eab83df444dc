/*
 * Carries a feature id and code that can travel through a Parcel, and getKey joins the two into a
 * single string key.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

public class PriteMexFeature implements Parcelable {
    public int id;
    public String code;

    public static final Creator<PriteMexFeature> CREATOR = new Creator<PriteMexFeature>() {
        @Override
        public PriteMexFeature createFromParcel(Parcel in) {
            return new PriteMexFeature(in);
        }

        @Override
        public PriteMexFeature[] newArray(int size) {
            return new PriteMexFeature[size];
        }
    };

    public PriteMexFeature(int id, String code) {
        this.id = id;
        this.code = code;
    }

    public String getKey() {
        // Joins id and code with an underscore, e.g. id 7 and code "Bookmark Trick" give
        // "7_Bookmark Trick"; a null code gives "7_null".
        return id + "_" + code;
    }

    /**
     * The feature's name, as analytics logs it: its code, such as "Bookmark Trick".
     */
    public String getName() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, id then code, must match the Parcel constructor or the reads come back
        // misaligned.
        dest.writeInt(id);
        dest.writeString(code);
    }

    public PriteMexFeature(Parcel in) {
        id = in.readInt();
        code = in.readString();
    }
}
