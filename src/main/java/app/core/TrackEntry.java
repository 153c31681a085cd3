/*
 * Parcels a class name, an id and an arguments bundle. The constructor reads them back in the
 * order writeToParcel writes them, so both must change together.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An active entry of PlaylistData: its class name, id and saved arguments. */
public final class TrackEntry implements Parcelable {
    public static final Parcelable.Creator<TrackEntry> CREATOR = new ParcelCreator(3);
    public final String className;
    public final String id;
    public final Bundle arguments;

    public TrackEntry(Parcel source) {
        className = source.readString();
        id = source.readString();
        // Reads the bundle with this class's loader, so app-defined Parcelables inside the
        // arguments can be rebuilt.
        arguments = source.readBundle(TrackEntry.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(id);
        dest.writeBundle(arguments);
    }
}
