/*
 * Parcelable contact record written as six strings followed by two ints; its creator must read
 * them back in exactly this order, or every field after a mismatch shifts.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A recents row or a contact; ParcelCreator 18 reads it back. */
public final class ContactInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
    public String id;
    public String name;
    public String number;
    public String label;
    public String photoUri;
    public String ringtoneUri;
    public int type;
    /**
     * The entry's index in the list it was loaded into; ContactsFeed sets it to the list size just
     * before adding the entry.
     */
    public int position;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(number);
        out.writeString(label);
        out.writeString(photoUri);
        out.writeString(ringtoneUri);
        out.writeInt(type);
        out.writeInt(position);
    }
}
