/*
 * Stores a bottom sheet's state and peek height as two ints after the parent state, built through
 * SavedStateCreator kind 8.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A bottom sheet's state and peek height. */
public final class SheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(8);
    public final int state;
    public final int peekHeight;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // state is read before peekHeight, the same order writeToParcel uses; changing the order
        // on only one side swaps the two values on restore.
        state = source.readInt();
        peekHeight = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
        dest.writeInt(peekHeight);
    }
}
