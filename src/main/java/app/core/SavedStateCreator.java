/*
 * Builds saved-state objects from parcels for every view state type in this package, with one
 * creator instance per type, chosen by the kind each class passes in. Each method switches on
 * kind. The two createFromParcel overloads differ only in the class loader used for nested reads.
 * newArray must name the same class as createFromParcel for each kind, so that arrays hold the
 * right type. A new state type needs the same case added to all three switches and its kind passed
 * from its CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for several saved-state types, chosen by kind. Kinds 0 to 10 map to the explicit
 * cases and any other value maps to PagerSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * kind is fixed at construction: SavedStateBase uses 0, SearchSavedState 7 and SheetSavedState
     * 8. A value with no case does not fail; the parcel is read as a pager state.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a loader, nested parcelables are read with a null ClassLoader, which means the
        // framework default.
        switch (this.kind) {
            case 0:
                // Kind 0 is the empty state. The parcel must carry a null super state, and the
                // shared EMPTY_STATE is returned instead of a new object.
                Parcelable superState = parcel.readParcelable((ClassLoader)null);
                if (superState != null) {
                    // Returning the shared instance would drop a non-null parent, so that case is
                    // rejected instead.
                    throw new IllegalStateException("superState must be null");
                }

                return SavedStateBase.EMPTY_STATE;
            case 1:
                // Each subclass constructor reads the parent state first through SavedStateBase,
                // then its own fields.
                return new ToolbarSavedState(parcel, (ClassLoader)null);
            case 2:
                return new ButtonSavedState(parcel, (ClassLoader)null);
            case 3:
                return new CoordinatorSavedState(parcel, (ClassLoader)null);
            case 4:
                return new DrawerSavedState(parcel, (ClassLoader)null);
            case 5:
                return new ListSavedState(parcel, (ClassLoader)null);
            case 6:
                return new NavigationSavedState(parcel, (ClassLoader)null);
            case 7:
                return new SearchSavedState(parcel, (ClassLoader)null);
            case 8:
                return new SheetSavedState(parcel, (ClassLoader)null);
            case 9:
                return new TextFieldSavedState(parcel, (ClassLoader)null);
            case 10:
                return new ToggleSavedState(parcel, (ClassLoader)null);
            default:
                // Pager state reads three more values after its base, in the order view id,
                // current item, adapter state. The writer must use the same order.
                PagerSavedState state = new PagerSavedState(parcel, (ClassLoader)null);
                state.viewId = parcel.readInt();
                state.currentItem = parcel.readInt();
                state.adapterState = parcel.readParcelable((ClassLoader)null);
                return state;
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // Same mapping as the overload above, but nested values are read with the caller's loader.
        switch (this.kind) {
            case 0:
                // Reading with the given loader lets a nested parent of an app-defined class be
                // found. The null check still applies.
                Parcelable superState = parcel.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }

                return SavedStateBase.EMPTY_STATE;
            case 1:
                return new ToolbarSavedState(parcel, loader);
            case 2:
                return new ButtonSavedState(parcel, loader);
            case 3:
                return new CoordinatorSavedState(parcel, loader);
            case 4:
                return new DrawerSavedState(parcel, loader);
            case 5:
                return new ListSavedState(parcel, loader);
            case 6:
                return new NavigationSavedState(parcel, loader);
            case 7:
                return new SearchSavedState(parcel, loader);
            case 8:
                return new SheetSavedState(parcel, loader);
            case 9:
                return new TextFieldSavedState(parcel, loader);
            case 10:
                return new ToggleSavedState(parcel, loader);
            default:
                // These are the same three trailing reads as in the overload without a loader, but
                // the adapter state uses the caller's loader.
                PagerSavedState state = new PagerSavedState(parcel, loader);
                state.viewId = parcel.readInt();
                state.currentItem = parcel.readInt();
                state.adapterState = parcel.readParcelable(loader);
                return state;
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Array element types must follow the same kind mapping as createFromParcel.
        switch (this.kind) {
            case 0:
                // Kind 0 arrays are typed as the base class, since the only object kind 0 returns
                // is EMPTY_STATE.
                return new SavedStateBase[size];
            case 1:
                return new ToolbarSavedState[size];
            case 2:
                return new ButtonSavedState[size];
            case 3:
                return new CoordinatorSavedState[size];
            case 4:
                return new DrawerSavedState[size];
            case 5:
                return new ListSavedState[size];
            case 6:
                return new NavigationSavedState[size];
            case 7:
                return new SearchSavedState[size];
            case 8:
                return new SheetSavedState[size];
            case 9:
                return new TextFieldSavedState[size];
            case 10:
                return new ToggleSavedState[size];
            default:
                // Kinds with no case get a PagerSavedState array, matching the default branch of
                // both createFromParcel overloads.
                return new PagerSavedState[size];
        }
    }
}
