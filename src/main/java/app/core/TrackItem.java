/*
 * Parcels a name and an index. The constructor reads the string and then the int, which is the
 * same order writeToParcel uses.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A back-stack entry of PlaylistData: its name and index. */
public final class TrackItem implements Parcelable {
    public static final Parcelable.Creator<TrackItem> CREATOR = new ParcelCreator(2);
    public final String name;
    public final int index;

    public TrackItem(Parcel source) {
        name = source.readString();
        index = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(index);
    }
}
