/*
 * Parcelable carrying a version code, an IBinder, a ParcelableStatus and two boolean flags, all
 * fixed at construction. writeToParcel puts them in one header block under tags 1 to 5. CREATOR,
 * built with ParcelCreator(29), is the Parcelable entry point.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** A binder with its status and two flags (tagged fields 1 to 5). */
public final class BinderResult extends ParcelableBase {
    public static final Parcelable.Creator<BinderResult> CREATOR = new ParcelCreator(29);
    public final int versionCode;
    public final IBinder binder;
    public final ParcelableStatus status;
    public final boolean saveDefault;
    public final boolean crossClient;

    public BinderResult(int versionCode, IBinder binder, ParcelableStatus status, boolean saveDefault, boolean crossClient) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.status = status;
        this.saveDefault = saveDefault;
        this.crossClient = crossClient;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to finishHeader, with all five
        // fields written in between.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeIBinder(parcel, 2, binder);
        ParcelWriter.writeParcelable(parcel, 3, status, flags);
        // Booleans are written as ints: true becomes 1 and false becomes 0. For example,
        // saveDefault true writes 1 under tag 4.
        ParcelWriter.writeInt(parcel, 4, saveDefault ? 1 : 0);
        ParcelWriter.writeInt(parcel, 5, crossClient ? 1 : 0);
        ParcelWriter.finishHeader(parcel, header);
    }
}
