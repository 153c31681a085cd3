/*
 * Mutable key and value strings that can be sent in a Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedValue implements Parcelable {
    public String key;

    public String value;

    public NamedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves both key and value null.
     */
    public NamedValue() {
    }

    public static final Creator<NamedValue> CREATOR = new ParcelCreator(19);
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(value);
    }
}
