/*
 * Parcels a status code and message inside one outer header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A status code and its message, in the tagged layout (fields 1 and 2). */
public final class ParcelableStatus extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new IndexedParcelCreator(0);
    public final int statusCode;
    public final String message;

    public ParcelableStatus(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position must reach finishHeader so the outer size gets patched.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The code is always written; a null message is omitted, leaving only the code in the
        // parcel.
        ParcelWriter.writeInt(parcel, 1, statusCode);
        ParcelWriter.writeString(parcel, 2, message);
        ParcelWriter.finishHeader(parcel, header);
    }
}
