/*
 * Saves a list's selected id and position after the base state; the reading constructor takes
 * fields in the order writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A list's selected item id and position. */
public final class ListSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ListSavedState> CREATOR = new SavedStateCreator(5);
    public final long selectedId;
    public final int position;

    public ListSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Long before int; swapping the order on either side would misread both values.
        selectedId = source.readLong();
        position = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(selectedId);
        dest.writeInt(position);
    }
}
