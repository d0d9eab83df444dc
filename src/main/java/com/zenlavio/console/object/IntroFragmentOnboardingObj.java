/*
 * Describes one onboarding page with a title resource id and an icon resource id, on top of the
 * index and view id that IntroFragmentObj keeps. It travels as a Parcelable, and CREATOR rebuilds
 * it through the private parcel constructor even though it is typed for the base class.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

public class IntroFragmentOnboardingObj extends IntroFragmentObj {

    public final int pageIconRes;
    public final int pageTitleRes;

    public IntroFragmentOnboardingObj(int fragmentIndex, int pageTitleRes, int pageIconRes, int fragmentViewId) {
        super(fragmentIndex, fragmentViewId);
        this.pageIconRes = pageIconRes;
        this.pageTitleRes = pageTitleRes;
    }

    /**
     * Reads in exactly the order writeToParcel writes. super(in) takes the base values first, then
     * come the icon id and the title id. Swapping these two reads would silently exchange the ids.
     */
    private IntroFragmentOnboardingObj(Parcel in) {
        super(in);
        this.pageIconRes = in.readInt();
        this.pageTitleRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass values go into the parcel first, then the icon id and then the title id.
        super.writeToParcel(dest, flags);
        dest.writeInt(pageIconRes);
        dest.writeInt(pageTitleRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The raw Creator is typed for IntroFragmentObj, but every object it builds is an
     * IntroFragmentOnboardingObj.
     */
    public static final Parcelable.Creator<IntroFragmentObj> CREATOR = new Parcelable.Creator() {
        @Override
        public IntroFragmentObj createFromParcel(Parcel parcel) {
            return new IntroFragmentOnboardingObj(parcel);
        }

        @Override
        public IntroFragmentObj[] newArray(int size) {
            return new IntroFragmentObj[size];
        }
    };
}
