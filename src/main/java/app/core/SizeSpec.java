/*
 * Holds a fixed width and height that can be sent through a Parcel; instances come only from of,
 * and the CREATOR's kind rebuilds them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A width and height. */
public final class SizeSpec implements Parcelable {
    public static final Parcelable.Creator<SizeSpec> CREATOR = new ParcelCreator(15);
    public final int width;
    public final int height;

    /**
     * Private, so callers must go through of.
     */
    private SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static SizeSpec of(int width, int height) {
        return new SizeSpec(width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height, and whatever CREATOR reads back must take the two ints
        // in that same order.
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
