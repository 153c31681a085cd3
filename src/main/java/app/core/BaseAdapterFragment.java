/*
 * Abstract drag callback whose subclasses must supply a Key from getAdapterState.
 */
package app.core;

public abstract class BaseAdapterFragment extends ViewDragCallback {
    public abstract Key getAdapterState();
}
