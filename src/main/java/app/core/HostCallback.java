/*
 * An optional stop notification; implementers override onStopHost, whose default does nothing.
 */
package app.core;

/** Told when its host stops. */
public interface HostCallback {
    default void onStopHost() {
    }
}
