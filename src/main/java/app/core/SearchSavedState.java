/*
 * Adds one boolean after the parent state, stored as an int of 1 or 0, and is built through
 * SavedStateCreator kind 7. Reading and writing must both put the parent first and the flag after
 * it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A search view's iconified state. */
public final class SearchSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SearchSavedState> CREATOR = new SavedStateCreator(7);
    public final boolean isIconified;

    public SearchSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        isIconified = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isIconified ? 1 : 0);
    }
}
