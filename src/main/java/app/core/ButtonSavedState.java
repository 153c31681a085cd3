/*
 * Saved state that adds one checked flag to the base state and stores it in the parcel as an int.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A checkable button's checked state. */
public final class ButtonSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new SavedStateCreator(2);
    public final boolean checked;

    public ButtonSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The flag is read after the base fields, matching the order in writeToParcel; only the
        // value 1 means checked.
        checked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checked ? 1 : 0);
    }
}
