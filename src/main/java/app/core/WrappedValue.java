package app.core;

/** A value that a supplier hands on unchanged. */
public final class WrappedValue {
}
