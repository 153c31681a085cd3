/*
 * Parcels a version code, a result code and an Intent through ParcelWriter's tagged layout, read
 * back by the shared ParcelCreator with kind 23.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** A version code, a result code and an optional Intent (tagged fields 1 to 3). */
public final class SessionParcel extends ParcelableBase {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new ParcelCreator(23);
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public SessionParcel(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader's return value marks the block so that finishHeader can close it after tag
        // 3. Any field added later needs a new tag and must be written between the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeInt(parcel, 2, resultCode);
        ParcelWriter.writeParcelable(parcel, 3, intent, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
