/*
 * Two-method callback with one path for a value and one for a Throwable.
 */
package app.core;

/** A task's outcome: its value, or the error it failed with. */
public interface ResultCallback {
    void handle(Object value);

    void onError(Throwable e);
}
