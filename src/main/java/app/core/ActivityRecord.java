/*
 * Parcelable pairing a version code with a list of ScanResult records. writeToParcel puts both
 * inside one header block, opened by beginHeader and closed by finishHeader.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A version code and a list of ScanResult records (tagged fields 1 and 2). */
public final class ActivityRecord extends ParcelableBase {
    public static final Parcelable.Creator<ActivityRecord> CREATOR = new ParcelCreator(22);
    public final int versionCode;
    public final List<ScanResult> records;

    public ActivityRecord(int versionCode, List<ScanResult> records) {
        this.versionCode = versionCode;
        this.records = records;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        // The whole list goes under tag 2 as one field, after the version code.
        ParcelWriter.writeTypedList(parcel, 2, records);
        ParcelWriter.finishHeader(parcel, header);
    }
}
