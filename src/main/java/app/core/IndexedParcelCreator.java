package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of the tagged-layout values: kind 28 is BooleanValue, any other kind ParcelableStatus. */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean value = false;
        int statusCode = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char) header;
            if (field == 1 && kind == 28) {
                value = ParcelReader.readBoolean(parcel, header);
            } else if (field == 1) {
                statusCode = ParcelReader.readInt(parcel, header);
            } else if (field == 2 && kind != 28) {
                message = ParcelReader.createString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return kind == 28 ? new BooleanValue(value) : new ParcelableStatus(statusCode, message);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new BooleanValue[size] : new ParcelableStatus[size];
    }
}
