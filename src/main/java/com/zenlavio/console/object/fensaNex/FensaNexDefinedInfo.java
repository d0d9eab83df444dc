/*
 * Holds one help entry, a text plus a "new" flag, read from JSON through the Gson names and passed
 * between components as a Parcelable, and renders it as a numbered label. The position field has
 * no serialized-name annotation; FensaNexHelpPack assigns it, and it travels in the parcel along
 * with the other two fields.
 */
package com.zenlavio.console.object.fensaNex;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.zenlavio.console.R;

import app.util.CoreUtils;
import util.ResourceUtils;

import com.google.gson.annotations.SerializedName;

public class FensaNexDefinedInfo implements Parcelable {
    public int position;

    @SerializedName(value = "cnt")
    private String content;

    @SerializedName(value = "is_nw")
    private int isNew;

    /**
     * Reads content, isNew, then position: the same order writeToParcel writes them, so changing
     * one order means changing the other.
     */
    public FensaNexDefinedInfo( final Parcel src ) {
        content = src.readString();
        isNew = src.readInt();
        position = src.readInt();
    }

    /**
     * Builds "position- [new label ]content". For example, position 3, isNew 1 and content "Tips"
     * give "3- " + the new label + " Tips". The new label is then handed to highlightTerms as the
     * term, together with the new-tag color.
     */
    public SpannableString buildLabel( final Context context ) {
        final String newLabel = context.getString(R.string.label_new);
        StringBuilder labelBuilder = new StringBuilder(String.valueOf(position));
        labelBuilder.append("- ");
        if ( isNew() ) {
            labelBuilder.append(newLabel).append(" ");
        }
        final String text = labelBuilder.append(content).toString();
        return CoreUtils.highlightTerms(text, ResourceUtils.getColor(context, R.color.tank_info_new_tag), false, null, newLabel);
    }

    /**
     * Only the exact value 1 counts as new; 0 or any other number gives false.
     */
    public boolean isNew() {
        return isNew == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        dest.writeString(content);
        dest.writeInt(isNew);
        dest.writeInt(position);
    }

    public static final Creator<FensaNexDefinedInfo> CREATOR = new Creator<FensaNexDefinedInfo>() {

        @Override public FensaNexDefinedInfo createFromParcel( final Parcel source ) {
            return new FensaNexDefinedInfo(source);
        }

        @Override public FensaNexDefinedInfo[] newArray( final int size ) {
            return new FensaNexDefinedInfo[size];
        }
    };
}
