/*
 * Parcelable wrapper for one long. It writes only the value, so ParcelCreator 8 must read back a
 * single long.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A time value in milliseconds. */
public final class DurationValue implements Parcelable {
    public static final Parcelable.Creator<DurationValue> CREATOR = new ParcelCreator(8);
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }
}
