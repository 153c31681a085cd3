/*
 * Supplies describeContents 0, meaning no file descriptors, for its subclasses.
 */
package app.core;

import android.os.Parcelable;

/** Base of the tagged-layout parcelables written with ParcelWriter and read with SafeParcelReader. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
