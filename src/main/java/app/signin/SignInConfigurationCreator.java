/*
 * Rebuilds a SignInConfiguration from a SafeParcelable-format parcel. Field 2 holds the package
 * name and field 5 the GoogleSignInOptions; any other field is skipped, and a field that never
 * appears stays null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; ids other than 2 and 5 fall through
            // to the skip branch.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    // The nested options are parsed with their own CREATOR, reading only the
                    // length encoded in this field's header.
                    googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                packageName = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the read position equals the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(packageName, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
