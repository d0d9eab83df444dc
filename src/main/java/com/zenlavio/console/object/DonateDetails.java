/*
 * Donation details: a description text and a list of LabelCount links, read from the JSON keys
 * "dsc" and "ls". Only the description travels through a parcel.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.LabelCount;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DonateDetails implements Parcelable {

    public static final Parcelable.Creator<DonateDetails> CREATOR = new Parcelable.Creator<DonateDetails>() {
        @Override
        public DonateDetails createFromParcel(Parcel source) {
            return new DonateDetails(source);
        }

        @Override
        public DonateDetails[] newArray(int size) {
            return new DonateDetails[size];
        }
    };

    @SerializedName("dsc")
    private String description;


    @SerializedName("ls")
    private List<LabelCount> links;

    /**
     * Only the description is read back from the parcel. links stays null on an unparcelled copy,
     * so getLinks returns null there.
     */
    public DonateDetails(Parcel in) {
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads a single string.
        dest.writeString(this.description);
    }

    public List<LabelCount> getLinks(){return links;}

    public String getDescription(){return description;}

}
