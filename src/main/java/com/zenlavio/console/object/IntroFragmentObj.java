/*
 * Immutable Parcelable pair of ints: a fragment's index and a page count. The Parcel constructor
 * reads them in the same order writeToParcel writes them.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

public class IntroFragmentObj implements Parcelable {
    public static final Parcelable.Creator<IntroFragmentObj> CREATOR = new Parcelable.Creator<IntroFragmentObj>() {
        @Override
        public IntroFragmentObj createFromParcel(Parcel source) {
            return new IntroFragmentObj(source);
        }

        @Override
        public IntroFragmentObj[] newArray(int size) {
            return new IntroFragmentObj[size];
        }

    };
    /**
     * Neither constructor checks the values; any ints, including negatives or an index past
     * pageCount, are kept as given.
     */
    public final int fragmentIndex;
    public final int pageCount;

    public IntroFragmentObj(int fragmentIndex, int pageCount) {
        this.fragmentIndex = fragmentIndex;
        this.pageCount = pageCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fragmentIndex);
        dest.writeInt(this.pageCount);
    }

    public IntroFragmentObj(Parcel in) {
        this.fragmentIndex = in.readInt();
        this.pageCount = in.readInt();
    }
}
