/*
 * Extends the base saved state with one nullable Integer, written after the base's own data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A view's saved state with an optional Integer; ParcelCreator 14 reads `value` after the base. */
public final class IntegerHolder extends SavedStateBase {
    public static final Parcelable.Creator<IntegerHolder> CREATOR = new ParcelCreator(14);
    public Integer value;

    public IntegerHolder(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value's type, so a null Integer is read back as null.
        dest.writeValue(value);
    }
}
