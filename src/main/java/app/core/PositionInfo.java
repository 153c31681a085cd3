/*
 * Parcels a list anchor as three ints in a fixed order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A list's anchor position and offset. */
public final class PositionInfo implements Parcelable {
    public static final Parcelable.Creator<PositionInfo> CREATOR = new ParcelCreator(13);
    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorFromEnd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
        // The boolean goes out as 1 or 0, so the reader must turn the int back into a boolean.
        dest.writeInt(anchorFromEnd ? 1 : 0);
    }
}
