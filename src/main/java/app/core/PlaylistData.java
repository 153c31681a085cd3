/*
 * Parcels playlist state field by field in a fixed order that the reader behind its creator must
 * mirror exactly.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A saved list of entries, its back stack, selection and tags; any list may be null. */
public final class PlaylistData implements Parcelable {
    public static final Parcelable.Creator<PlaylistData> CREATOR = new ParcelCreator(10);
    public ArrayList<String> ids;
    public ArrayList<String> addedIds;
    public TrackItem[] items;
    public int position;
    public String selectedId;
    public ArrayList<String> keys;
    public ArrayList<TrackEntry> entries;
    public ArrayList<TagItem> tags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: ids, addedIds, items, position, selectedId, keys, entries, tags; a null list or
        // array is written as a -1 length.
        dest.writeStringList(ids);
        dest.writeStringList(addedIds);
        dest.writeTypedArray(items, flags);
        dest.writeInt(position);
        dest.writeString(selectedId);
        dest.writeStringList(keys);
        dest.writeTypedList(entries);
        dest.writeTypedList(tags);
    }
}
