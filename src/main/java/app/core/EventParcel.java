/*
 * Carries a named, timestamped event with a Bundle of extras through a Parcel. The constructor
 * reads the fields in exactly the order writeToParcel writes them: name, then time, then extras.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A named event with its time and extras. */
public final class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelCreator(11);
    public final String name;
    public final long timeMs;
    public final Bundle extras;

    public EventParcel(Parcel source) {
        name = source.readString();
        timeMs = source.readLong();
        // This class's loader is used so that Parcelables inside the extras can be unmarshalled.
        extras = source.readBundle(EventParcel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(timeMs);
        dest.writeBundle(extras);
    }
}
