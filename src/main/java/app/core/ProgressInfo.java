/*
 * Saves a progress value after the base state, which is built with no class loader.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A progress view's saved state; ParcelCreator 16 reads `progress` after the base. */
public final class ProgressInfo extends SavedStateBase {
    public static final Parcelable.Creator<ProgressInfo> CREATOR = new ParcelCreator(16);
    public int progress;

    public ProgressInfo(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so the reader must take it after the base.
        dest.writeInt(progress);
    }
}
