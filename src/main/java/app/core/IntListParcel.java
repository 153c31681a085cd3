/*
 * Parcels a staggered grid's layout state as ints and one list, with each array preceded by its
 * size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A staggered grid's saved state: anchors, span offsets and lookup, flags and full-span items. */
public final class IntListParcel implements Parcelable {
    public static final Parcelable.Creator<IntListParcel> CREATOR = new ParcelCreator(21);
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int[] spanOffsets;
    public int spanLookupSize;
    public int[] spanLookup;
    public boolean reverseLayout;
    public boolean anchorLayoutFromEnd;
    public boolean lastLayoutRtl;
    public List fullSpanItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(visibleAnchorPosition);
        dest.writeInt(spanOffsetsSize);
        // The array is written only when its size is positive, so a reader must skip it when the
        // size is 0. The size field decides this, not the array's length.
        if (spanOffsetsSize > 0) {
            dest.writeIntArray(spanOffsets);
        }
        dest.writeInt(spanLookupSize);
        if (spanLookupSize > 0) {
            dest.writeIntArray(spanLookup);
        }
        dest.writeInt(reverseLayout ? 1 : 0);
        dest.writeInt(anchorLayoutFromEnd ? 1 : 0);
        dest.writeInt(lastLayoutRtl ? 1 : 0);
        // writeList writes the size and then each element tagged with its type; a null list is
        // written as -1.
        dest.writeList(fullSpanItems);
    }
}
