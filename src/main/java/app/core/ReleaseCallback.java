/*
 * A single-method callback type that implementers use to let go of one held object.
 */
package app.core;

/** Drops the reference it holds. */
public interface ReleaseCallback {
    void clearRef();
}
