/*
 * Parcels one call record through ParcelWriter's tagged layout, read back by the shared
 * ParcelCreator with kind 27. Tags follow field order, from 1 for key to 9 for latency, and the
 * tags and types here must stay in step with that creator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One timed call record (tagged fields 1 to 9); latency is -1 when unknown. */
public final class ScanResult extends ParcelableBase {
    public static final Parcelable.Creator<ScanResult> CREATOR = new ParcelCreator(27);
    public final int key;
    public final int status;
    public final int resultCode;
    public final long startTime;
    public final long endTime;
    public final String moduleId;
    public final String entryPoint;
    public final int serviceId;
    public final int latency;

    public ScanResult(int key, int status, int resultCode, long startTime, long endTime, String moduleId, String entryPoint, int serviceId, int latency) {
        this.key = key;
        this.status = status;
        this.resultCode = resultCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.moduleId = moduleId;
        this.entryPoint = entryPoint;
        this.serviceId = serviceId;
        this.latency = latency;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader marks where the block starts; finishHeader uses it to
        // complete the block after the last field.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, key);
        ParcelWriter.writeInt(parcel, 2, status);
        ParcelWriter.writeInt(parcel, 3, resultCode);
        // Only startTime and endTime are written as longs, under tags 4 and 5; the other fields
        // are ints or strings.
        ParcelWriter.writeLong(parcel, 4, startTime);
        ParcelWriter.writeLong(parcel, 5, endTime);
        ParcelWriter.writeString(parcel, 6, moduleId);
        ParcelWriter.writeString(parcel, 7, entryPoint);
        ParcelWriter.writeInt(parcel, 8, serviceId);
        ParcelWriter.writeInt(parcel, 9, latency);
        ParcelWriter.finishHeader(parcel, header);
    }
}
