/*
 * Groups three lists of help entries (rules, benefits, guides) with a day count, read from JSON
 * and passed between components as a Parcelable. Each list getter and hasNewItem first calls
 * ensurePositions. That method numbers the entries of every list from 1 the first time, and the
 * initialized flag makes later calls do nothing. initialized is not written to the parcel, so an
 * instance rebuilt from a parcel renumbers on first access. The parcel order is rules, benefits,
 * guides, days in both directions. isIncomplete reports a missing list; ensurePositions needs all
 * three lists non-null.
 */
package com.zenlavio.console.object.fensaNex;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FensaNexHelpPack implements Parcelable {
    @SerializedName(value = "da")
    private int days;

    @SerializedName(value = "tr_pub_benefit")
    private List<FensaNexDefinedInfo> benefits;

    @SerializedName(value = "tr_pub_guide")
    private List<FensaNexDefinedInfo> guides;

    @SerializedName(value = "tr_pub_rule")
    private List<FensaNexDefinedInfo> rules;

    public boolean initialized;

    /**
     * Must match the order in writeToParcel: rules, benefits, guides, then days.
     */
    public FensaNexHelpPack( final Parcel src ) {
        rules = src.createTypedArrayList(FensaNexDefinedInfo.CREATOR);
        benefits = src.createTypedArrayList(FensaNexDefinedInfo.CREATOR);
        guides = src.createTypedArrayList(FensaNexDefinedInfo.CREATOR);
        days = src.readInt();
    }

    public List<FensaNexDefinedInfo> getBenefits() {
        ensurePositions();
        return benefits;
    }

    public List<FensaNexDefinedInfo> getGuides() {
        ensurePositions();
        return guides;
    }

    public List<FensaNexDefinedInfo> getRules() {
        ensurePositions();
        return rules;
    }

    /**
     * Scans rules, then benefits, then guides and returns true at the first new entry. The
     * repeated ensurePositions calls are no-ops once the first has set initialized.
     */
    public boolean hasNewItem() {
        ensurePositions();
        for ( final FensaNexDefinedInfo info : rules ) {
            if ( info.isNew() ) {
                return true;
            }
        }
        ensurePositions();
        for ( final FensaNexDefinedInfo info : benefits ) {
            if ( info.isNew() ) {
                return true;
            }
        }
        ensurePositions();
        for ( final FensaNexDefinedInfo info : guides ) {
            if ( info.isNew() ) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored int is widened to long.
     */
    public long getDays() {
        return days;
    }

    /**
     * True when any list is absent, for example JSON with no "tr_pub_guide" key. Callers can check
     * this before any getter, since the getters number all three lists.
     */
    public boolean isIncomplete() {
        return benefits == null || rules == null || guides == null;
    }

    /**
     * initialized is set only after all three lists are numbered.
     */
    public final void ensurePositions() {
        if ( !initialized ) {
            assignPositions(rules);
            assignPositions(benefits);
            assignPositions(guides);
            initialized = true;
        }
    }

    /**
     * One-based numbering: a list of three entries gets positions 1, 2, 3, overwriting any
     * position read from a parcel.
     */
    public final void assignPositions( final List<FensaNexDefinedInfo> infoList ) {
        for ( int i = 0; i < infoList.size(); i++ ) {
            infoList.get(i).position = i + 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        dest.writeTypedList(rules);
        dest.writeTypedList(benefits);
        dest.writeTypedList(guides);
        dest.writeInt(days);
    }

    public static final Creator<FensaNexHelpPack> CREATOR = new Creator<FensaNexHelpPack>() {

        @Override public FensaNexHelpPack createFromParcel( final Parcel source ) {
            return new FensaNexHelpPack(source);
        }

        @Override public FensaNexHelpPack[] newArray( final int size ) {
            return new FensaNexHelpPack[size];
        }
    };
}
