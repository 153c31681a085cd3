/*
 * Holds a tag name and its count for parceling; the name is written before the count, and the
 * reader must follow that order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A tag and its count. */
public final class TagItem implements Parcelable {
    public static final Parcelable.Creator<TagItem> CREATOR = new ParcelCreator(9);
    public String name;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(count);
    }
}
