/*
 * Writes a pager's view id, current item and adapter state after the base state, in that fixed
 * order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A pager's list view id, current item and adapter state; SavedStateCreator reads the three. */
public final class PagerSavedState extends SavedStateBase {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator(11);
    public int viewId;
    public int currentItem;
    public Parcelable adapterState;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(viewId);
        dest.writeInt(currentItem);
        // adapterState may be null; Parcel then writes a null marker that the reader must handle.
        dest.writeParcelable(adapterState, flags);
    }
}
