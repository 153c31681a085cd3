/*
 * Saved state that adds one bundle of per-behaviour states after the base fields. The parcel
 * constructor reads in the same order writeToParcel writes, base first and then the bundle, and
 * the two must stay matched.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The states of a coordinator layout's child behaviours. */
public final class CoordinatorSavedState extends SavedStateBase {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new SavedStateCreator(3);
    public final Bundle behaviorStates;

    public CoordinatorSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        behaviorStates = source.readBundle(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(behaviorStates);
    }
}
