/*
 * Saves the expanded menu item id and whether the overflow menu is open, after the parent's state.
 * The constructor reads the int first and then the flag, matching the order writeToParcel uses.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A toolbar's expanded menu item and overflow state. */
public final class ToolbarSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ToolbarSavedState> CREATOR = new SavedStateCreator(1);
    public final int expandedMenuItemId;
    public final boolean isOverflowOpen;

    public ToolbarSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        expandedMenuItemId = source.readInt();
        // Written as 1 or 0, and any nonzero value reads back as open.
        isOverflowOpen = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(expandedMenuItemId);
        dest.writeInt(isOverflowOpen ? 1 : 0);
    }
}
