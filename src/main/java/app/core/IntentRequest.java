/*
 * Parcels an IntentSender launch request: the sender, its optional fill-in Intent, and the flag
 * mask and values, in that order.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** An IntentSender to launch for a result, with its fill-in Intent and flags. */
public final class IntentRequest implements Parcelable {
    public static final Parcelable.Creator<IntentRequest> CREATOR = new ParcelCreator(12);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    /**
     * When the sender is started, the flags set in flagsMask are replaced by the matching bits of
     * flagsValues.
     */
    public final int flagsValues;

    public IntentRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intentSender, flags);
        // fillInIntent may be null; writeParcelable writes a null marker in its place.
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}
