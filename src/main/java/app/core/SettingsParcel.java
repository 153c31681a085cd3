/*
 * Parcels a checkable view's state as the parent state followed by one byte.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A checkable view's saved state; ParcelCreator 1 reads `checked` after the base state. */
public final class SettingsParcel extends SavedStateBase {
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new ParcelCreator(1);
    public boolean checked;

    /**
     * This constructor reads only the parent state, with the default loader. checked stays false
     * until the creator reads it from the next byte.
     */
    public SettingsParcel(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
