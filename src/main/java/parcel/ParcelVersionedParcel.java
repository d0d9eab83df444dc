/*
 * Adapts an Android Parcel to the VersionedParcel API so that versioned objects are written and
 * read field by field. On write, setOutputField records where a field starts and writes a
 * placeholder size followed by the field id, and closeField later back-fills the size. On read,
 * readField walks these size and id headers between startPosition and endPosition to find a field.
 * Value reads and writes go straight to the Parcel, with booleans stored as ints and byte arrays
 * prefixed by their length, or by -1 for null. Sub-parcels share the same parcel and caches.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Id of the last header readField read, or -1 before any header is read.
     */
    public int currentFieldId;

    /**
     * Read cursor: the start offset of the next header, advanced by each field's size.
     */
    public int currentPosition;

    /**
     * Read limit at which readField stops scanning.
     */
    public final int endPosition;

    /**
     * Id of the field being written. -1 means no field is open, so closeField does nothing.
     */
    public int headerPosition;

    public final Parcel parcel;

    public final String prefix;

    //头编号，值的位置
    public final SparseIntArray positions;

    public final int startPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.positions = new SparseIntArray();
        this.headerPosition = -1;
        this.currentPosition = 0;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public void closeField() {
        // Patches the size of the open field. It seeks back to the header start recorded in
        // positions, writes the distance to the current end, and restores the position. E.g. a
        // header at 100 with data ending at 124 gives 24, which includes the 8-byte header, just
        // as readField adds the size to the header start.
        int i = this.headerPosition;
        if (i >= 0) {
            int count = positions.get(i);

            int position = parcel.dataPosition();

            parcel.setDataPosition(count);
            parcel.writeInt(position - count);

            parcel.setDataPosition(position);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // Starts at the current data position and ends at the end of the current field, or at
        // endPosition if no field has been read yet. The prefix gains two spaces.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), currentPosition == startPosition ? endPosition : currentPosition, prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int count = parcel.readInt();
        // A negative length, which is what a null array is written as, reads back as null.
        if (count < 0) {
            return null;
        }
        byte[] array = new byte[count];

        parcel.readByteArray(array);

        return array;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public boolean readField(int fieldId) {
        int count;
        // Scans headers from currentPosition. Each header is a size int and then an id int, and
        // the cursor skips the whole field by that size. On a match, the parcel is left just after
        // the header, ready for the value.
        while (currentPosition < endPosition) {
            if (currentFieldId == fieldId) {
                return true;
            }

            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            parcel.setDataPosition(currentPosition);

            count = parcel.readInt();

            currentFieldId = parcel.readInt();

            currentPosition += count;
        }
        if (currentFieldId != fieldId) {
            return false;
        }
        return true;
    }

    @Override
    public void setOutputField(int fieldId) {
        // Closes any field still open before starting a new one, so callers need only one
        // closeField after the last field.
        closeField();
        headerPosition = fieldId;

        // Remembers the header start so closeField can overwrite the 0 size written below.
        positions.put(fieldId, parcel.dataPosition());

        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean source) {
        parcel.writeInt(source ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] source) {
        // Writes the length and then the bytes, or -1 for null so that readByteArray returns null.
        if (source != null) {
            parcel.writeInt(source.length);
            parcel.writeByteArray(source);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence source) {
        TextUtils.writeToParcel(source, parcel, 0);
    }

    @Override
    public void writeInt(int source) {
        parcel.writeInt(source);
    }

    @Override
    public void writeParcelable(Parcelable source) {
        parcel.writeParcelable(source, 0);
    }

    @Override
    public void writeString(String source) {
        parcel.writeString(source);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public void writeByteArray(byte[] source, int offset, int len) {
        if (source != null) {
            // The prefix is len rather than the array length, so the reader gets exactly the slice
            // that was written.
            parcel.writeInt(len);
            parcel.writeByteArray(source, offset, len);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void writeLong(long source) {
        parcel.writeLong(source);
    }

    @Override
    public void writeFloat(float source) {
        parcel.writeFloat(source);
    }

    @Override
    public void writeDouble(double source) {
        parcel.writeDouble(source);
    }

    @Override
    public void writeStrongBinder(IBinder source) {
        parcel.writeStrongBinder(source);
    }

    @Override
    public void writeStrongInterface(IInterface source) {
        parcel.writeStrongInterface(source);
    }

    @Override
    public void writeBundle(Bundle source) {
        parcel.writeBundle(source);
    }
}
