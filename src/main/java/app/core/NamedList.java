/*
 * Parcels a named string list in the tagged layout, inside one outer header whose size is patched
 * at the end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A list of strings and its name (tagged fields 1 and 2). */
public final class NamedList extends ParcelableBase {
    public static final Parcelable.Creator<NamedList> CREATOR = new ParcelCreator(25);
    public final List<String> list;
    public final String name;

    public NamedList(List<String> list, String name) {
        this.list = list;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // A null list or null name is left out of the parcel entirely, since ParcelWriter skips
        // nulls.
        ParcelWriter.writeStringList(parcel, 1, list);
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.finishHeader(parcel, header);
    }
}
