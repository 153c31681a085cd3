/*
 * Reads objects in SafeParcel format: a header gives the end position, and tagged fields follow
 * until that position.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of the tagged-layout values: kind 28 is BooleanValue, any other kind ParcelableStatus. */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean value = false;
        int statusCode = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits; the SafeParcelReader calls take each
            // field's size from the same header.
            char field = (char) header;
            if (field == 1 && kind == 28) {
                value = SafeParcelReader.readBoolean(parcel, header);
            } else if (field == 1) {
                statusCode = SafeParcelReader.readInt(parcel, header);
            } else if (field == 2 && kind != 28) {
                message = SafeParcelReader.createString(parcel, header);
            } else {
                // Unknown fields are skipped, so data with extra fields still reads. Fields that
                // are absent keep false, 0 or null.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading went past the declared end or stopped short of it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return kind == 28 ? new BooleanValue(value) : new ParcelableStatus(statusCode, message);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new BooleanValue[size] : new ParcelableStatus[size];
    }
}
