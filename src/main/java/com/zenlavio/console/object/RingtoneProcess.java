/*
 * Parcelable holder for a progress count against a fixed total, plus an optional extra int and an
 * optional three-state flag. Parcel has no direct null int or Boolean, so each nullable field is
 * written behind a marker byte and rebuilt from it.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

public class RingtoneProcess implements Parcelable {

    public int progress;
    public final int total;
    public Integer extraValue;
    public Boolean enabledFlag;

    public RingtoneProcess(int progress, int total, Integer extraValue, Boolean enabledFlag) {
        this.progress = progress;
        this.total = total;
        this.extraValue = extraValue;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(total);
        // A 0 marker means null and nothing follows it; a 1 marker is followed by the int.
        if(extraValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(extraValue);
        }
        // 0: null, 1: true, 2: false
        dest.writeByte((byte) (enabledFlag == null ? 0 : enabledFlag ? 1 : 2));
    }

    public RingtoneProcess(Parcel in) {
        progress = in.readInt();
        total = in.readInt();
        if(in.readByte() == 0) {
            extraValue = null;
        } else {
            extraValue = in.readInt();
        }
        byte enabledByte = in.readByte();
        // Any byte other than 0 or 1 decodes as false, so the 2 written for false and any other
        // nonzero value both give false.
        enabledFlag = enabledByte == 0 ? null :
                (enabledByte == 1);

    }

    public static final Parcelable.Creator<RingtoneProcess> CREATOR = new Parcelable.Creator<RingtoneProcess>() {
        @Override
        public RingtoneProcess createFromParcel(Parcel in) {
            return new RingtoneProcess(in);
        }

        @Override
        public RingtoneProcess[] newArray(int size) {
            return new RingtoneProcess[size];
        }
    };
}
