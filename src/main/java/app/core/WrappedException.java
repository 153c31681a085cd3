package app.core;

/** Any throwable from a remote delegate, wrapped so callers handle one checked type. */
public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
