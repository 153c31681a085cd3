/*
 * Saves a navigation menu's Bundle after the base state.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A navigation view's menu state. */
public final class NavigationSavedState extends SavedStateBase {
    public static final Parcelable.Creator<NavigationSavedState> CREATOR = new SavedStateCreator(6);
    public final Bundle menuState;

    public NavigationSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The loader is handed to the bundle for unparcelling its values; it is read at the same
        // point writeToParcel writes it.
        menuState = source.readBundle(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(menuState);
    }
}
