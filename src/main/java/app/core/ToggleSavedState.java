/*
 * Saves a switch's checked flag after the parent's saved state. It writes 1 or 0 and reads the
 * value back with != 0, so any nonzero value counts as checked.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A switch's checked state. */
public final class ToggleSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ToggleSavedState> CREATOR = new SavedStateCreator(10);
    public final boolean checked;

    public ToggleSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        checked = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the constructor's super call reads the parent's part first.
        super.writeToParcel(dest, flags);
        dest.writeInt(checked ? 1 : 0);
    }
}
