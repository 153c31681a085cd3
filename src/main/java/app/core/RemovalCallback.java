/*
 * Abstract callback that is given the listener target when a view is removed.
 */
package app.core;

public abstract class RemovalCallback {
    public abstract void onViewRemoved(ListenerTarget target);
}
