/*
 * Checked exception that only wraps a cause and adds no message of its own.
 */
package app.core;

/** An adapter failed to initialize; the cause says why. */
public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
