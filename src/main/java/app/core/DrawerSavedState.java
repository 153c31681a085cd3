/*
 * Adds the open drawer's gravity and the lock mode after the base state. The parcel constructor
 * reads the two ints in the order writeToParcel writes them, so the two orders must stay matched.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A drawer layout's open drawer and lock mode. */
public final class DrawerSavedState extends SavedStateBase {
    public static final Parcelable.Creator<DrawerSavedState> CREATOR = new SavedStateCreator(4);
    public final int openDrawerGravity;
    public final int lockMode;

    public DrawerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        openDrawerGravity = source.readInt();
        lockMode = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(openDrawerGravity);
        dest.writeInt(lockMode);
    }
}
