package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.util.Arrays;

/**
 * Parcels a raw byte array whose wire layout depends on usesLengthPrefix and writesEmptyWhenNull,
 * which subclasses must supply.
 */
public class ParcelableBytes<T extends MessageNano> implements Parcelable {
    private byte[] data = null;

    public ParcelableBytes() {}

    public ParcelableBytes(byte[] initialData) {
        this.setData(initialData);
    }

    /**
     * Relies on the subclass answer to usesLengthPrefix matching the one used when the parcel was
     * written.
     */
    protected ParcelableBytes(Parcel in) {
        readFromParcel(in);
    }

    public byte[] getData() {
        return data;
    }

    public int length() {
        return (data == null) ? 0 : data.length;
    }

    /**
     * isEmpty returns true if there is no data, returns false otherwise.
     *
     * @return True if there is no data, false otherwise.
     */
    public boolean isEmpty() {
        return data == null || data.length == 0;
    }

    /** sets the given data as the bytes.
     *
     * The given data is not checked for correctness.
     *
     * @param data The data to set, may be null
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If this is true, then the writeToParcel call will include the length,
     * and readFromParcel will expect it.
     *
     * Subclasses supply the value; the base implementation throws.
     *
     * @return true if the field requires length prefixing for each field.
     */
    protected boolean usesLengthPrefix() {
        throw null;
    }

    /**
     * If this is true, then the writeToParcel call will include a byte[0] when the data is null.
     *
     * Subclasses supply the value; the base implementation throws.
     *
     * @return true if the field requires writing empty byte arrays when null
     */
    protected boolean writesEmptyWhenNull() {
        throw null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The prefix goes before the array, and readFromParcel reads in the same order.
        if (usesLengthPrefix()) {
            final int length = data == null ? 0 : data.length;
            dest.writeInt(length);
        }

        // A zero-length array is written instead of null, so the reader gets an empty array rather
        // than null.
        if (data == null && writesEmptyWhenNull()) {
            dest.writeByteArray(new byte[0]);
        } else {
            dest.writeByteArray(data);
        }
    }

    public void readFromParcel(Parcel in) {
        // The length prefix is skipped; the byte array carries its own length.
        if (usesLengthPrefix()) {
            // The value is discarded, but the read must stay so createByteArray starts at the
            // array.
            in.readInt();
        }

        data = in.createByteArray();
    }

    @Override
    public int hashCode() {
        // Null data hashes to 0, while an empty array hashes to 1.
        return Arrays.hashCode(data);
    }
}
