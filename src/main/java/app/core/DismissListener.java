/*
 * A single callback with no arguments; implementers learn only that the dismissal happened.
 */
package app.core;

/** Told after a dialog was dismissed by its timer. */
public interface DismissListener {
    void onDismissed();
}
