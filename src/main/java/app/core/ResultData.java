/*
 * Written through ParcelWriter's tagged layout and read back by the shared ParcelCreator with kind
 * 26. The tags and field types here must stay in step with what that creator reads.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A version code, a status and an optional BinderResult (tagged fields 1 to 3). */
public final class ResultData extends ParcelableBase {
    public static final Parcelable.Creator<ResultData> CREATOR = new ParcelCreator(26);
    public final int versionCode;
    public final ParcelableStatus status;
    public final BinderResult binderResult;

    public ResultData(int versionCode, ParcelableStatus status, BinderResult binderResult) {
        this.versionCode = versionCode;
        this.status = status;
        this.binderResult = binderResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader needs to close the block. All fields
        // are written between the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeParcelable(parcel, 2, status, flags);
        ParcelWriter.writeParcelable(parcel, 3, binderResult, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
