/*
 * Base for saved states that chain a parent state. The parcel constructor reads the parent first,
 * and subclasses read or write their own fields after calling super, in the same order on both
 * sides.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that carries its parent's state; EMPTY_STATE stands for "no parent state"
 * and is written as null.
 */
public class SavedStateBase implements Parcelable {
    public static final SavedStateBase EMPTY_STATE = new SavedStateBase();
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new SavedStateCreator(0);
    public final Parcelable superState;

    private SavedStateBase() {
        superState = null;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        // After a parcel is read, superState is never null, because a null parent becomes
        // EMPTY_STATE.
        superState = state != null ? state : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState == EMPTY_STATE ? null : superState, flags);
    }
}
