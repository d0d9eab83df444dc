package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Onboarding page that adds an icon resource and a title resource to the fragment index and view
 * id kept by the superclass.
 */
public class IntroFragmentOnboardingObj extends IntroFragmentObj {

    public final int pageIconRes;
    public final int pageTitleRes;

    public IntroFragmentOnboardingObj(int fragmentIndex, int pageTitleRes, int pageIconRes, int fragmentViewId) {
        super(fragmentIndex, fragmentViewId);
        this.pageIconRes = pageIconRes;
        this.pageTitleRes = pageTitleRes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the icon id and then the title id go into the parcel. The superclass values given
        // to the constructor are not written here.
        dest.writeInt(pageIconRes);
        dest.writeInt(pageTitleRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntroFragmentObj> CREATOR = new Parcelable.Creator() {
        @Override
        public IntroFragmentObj createFromParcel(Parcel parcel) {
            return new IntroFragmentObj(parcel);
        }

        @Override
        public IntroFragmentObj[] newArray(int size) {
            return new IntroFragmentObj[size];
        }
    };
}
