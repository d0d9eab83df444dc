/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a SafeParcelable-format parcel.
 * createFromParcel reads fields until the object's end offset, then checks that reading stopped
 * exactly there.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtensionParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute end position, which bounds the loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for both ints and null for the
        // bundle.
        int secondValue = 0;
        int firstValue = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, and casting to char keeps exactly
            // those bits.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped by their encoded size, so a parcel with extra
                        // fields still parses.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                } else secondValue = SafeParcelReader.readInt(parcel, header);
            } else {
                firstValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless the read position equals the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 is passed first and field 2 second, whatever order they arrived in.
        return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
