/*
 * Parcelable wrapper around a single boolean, written as an int field (1 or 0) with field id 1
 * inside a header-framed section.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanValue extends ParcelableBase {
    public static final Parcelable.Creator<BooleanValue> CREATOR = new IndexedParcelCreator(28);
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to finishHeader to close the section.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishHeader(parcel, header);
    }
}
