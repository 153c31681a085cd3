/*
 * Parcels three SizeSpec values, a DurationValue and a count. The write order differs from the
 * order of the constructor's parameters.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Three sizes, a duration and a count; written first, second, third, duration, count. */
public final class ImageGroup implements Parcelable {
    public static final Parcelable.Creator<ImageGroup> CREATOR = new ParcelCreator(6);
    public final SizeSpec first;
    public final SizeSpec second;
    public final DurationValue duration;
    public final SizeSpec third;
    public final int count;

    public ImageGroup(SizeSpec first, SizeSpec second, DurationValue duration, SizeSpec third, int count) {
        this.first = first;
        this.second = second;
        this.duration = duration;
        this.third = third;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader must follow this order, with third before duration. writeParcelable also
        // records each value's class, so null values are allowed.
        dest.writeParcelable(first, flags);
        dest.writeParcelable(second, flags);
        dest.writeParcelable(third, flags);
        dest.writeParcelable(duration, flags);
        dest.writeInt(count);
    }
}
